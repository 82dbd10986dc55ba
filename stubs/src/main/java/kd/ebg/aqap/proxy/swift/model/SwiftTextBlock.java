/* Stand-in for the Kingdee EBG gateway's SwiftTextBlock: SWIFT block {4:}, parsed by Prowide. */
package kd.ebg.aqap.proxy.swift.model;

import java.util.ArrayList;
import java.util.List;

import com.prowidesoftware.swift.io.parser.SwiftParser;

public class SwiftTextBlock {
    private String unParserText;
    private final List<Tag> tags = new ArrayList<>();

    public String getUnParserText() {
        return unParserText;
    }

    public void setUnParserText(String unParserText) {
        this.unParserText = unParserText;
    }

    public void parserText() {
        tags.clear();
        SwiftParser.parseBlock4(unParserText).getTags().forEach(tag -> tags.add(new Tag(tag)));
    }

    /** The value of the first tag of that name, or null when there is none. */
    public String getTagValue(String name) {
        return tags.stream().filter(tag -> name.equals(tag.getName())).map(Tag::getTagValue).findFirst().orElse(null);
    }

    public List<Tag> getTags() {
        return tags;
    }
}
