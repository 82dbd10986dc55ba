/* Stand-in for the Kingdee EBG gateway's StringUtils. */
package kd.ebg.egf.common.utils.string;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
