/* Stand-in for the Kingdee EBG gateway's EBExceiptionUtil (spelled as its callers spell it). */
package kd.ebg.egf.common.exception;

public class EBExceiptionUtil {
    public static RuntimeException serviceException(String message) {
        return new RuntimeException(message);
    }
}
