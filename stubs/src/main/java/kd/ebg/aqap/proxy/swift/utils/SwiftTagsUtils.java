/* Stand-in for the Kingdee EBG gateway's SwiftTagsUtils: finds tags by name in a text block's tag list. */
package kd.ebg.aqap.proxy.swift.utils;

import java.util.List;
import java.util.stream.IntStream;

import kd.ebg.aqap.proxy.swift.model.Tag;

public class SwiftTagsUtils {
    /** The positions of the tags of that name. */
    public static int[] getTagsIndex(List<Tag> tags, String name) {
        return IntStream.range(0, tags.size()).filter(i -> name.equals(tags.get(i).getName())).toArray();
    }

    /** The first tag of that name at a position from from to to, both included, or null. */
    public static Tag getTagBetween(List<Tag> tags, String name, int from, int to) {
        for (int i = from; i <= to && i < tags.size(); i++) {
            if (name.equals(tags.get(i).getName())) {
                return tags.get(i);
            }
        }
        return null;
    }
}
