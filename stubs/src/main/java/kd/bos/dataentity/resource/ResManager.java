/* Stand-in for the Kingdee gateway's ResManager: no resource bundles here, so the text is given as written. */
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }
}
