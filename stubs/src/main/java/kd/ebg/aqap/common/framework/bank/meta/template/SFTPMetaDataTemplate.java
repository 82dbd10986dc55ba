/* Stand-in for the Kingdee EBG gateway's SFTPMetaDataTemplate: a bank's base settings and names. */
package kd.ebg.aqap.common.framework.bank.meta.template;

import java.util.List;

public abstract class SFTPMetaDataTemplate {
    private String exchangeProtocol;
    private int timeOut;
    private String charSet;
    private String bankName;
    private String bankVersionID;
    private String bankShortName;
    private String bankVersionName;
    private String description;
    private List<String> keyNames;

    public abstract void baseConfigInit();

    public abstract void metaDataInit();

    public void setExchangeProtocol(String exchangeProtocol) {
        this.exchangeProtocol = exchangeProtocol;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setCharSet(String charSet) {
        this.charSet = charSet;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankVersionID() {
        return bankVersionID;
    }

    public void setBankVersionID(String bankVersionID) {
        this.bankVersionID = bankVersionID;
    }

    public void setBankShortName(String bankShortName) {
        this.bankShortName = bankShortName;
    }

    public void setBankVersionName(String bankVersionName) {
        this.bankVersionName = bankVersionName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setKeyNames(List<String> keyNames) {
        this.keyNames = keyNames;
    }
}
