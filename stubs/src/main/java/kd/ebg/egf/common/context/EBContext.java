/* Stand-in for the Kingdee EBG gateway's EBContext: the customer and bank version of the running request. */
package kd.ebg.egf.common.context;

public class EBContext {
    private static EBContext context = new EBContext();

    private String customID;
    private String bankVersionID;

    public static EBContext getContext() {
        return context;
    }

    public static void setContext(EBContext ebContext) {
        context = ebContext;
    }

    public String getCustomID() {
        return customID;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }

    public String getBankVersionID() {
        return bankVersionID;
    }

    public void setBankVersionID(String bankVersionID) {
        this.bankVersionID = bankVersionID;
    }
}
