/* Stand-in for the Kingdee EBG gateway's OverseaDetail: one transaction that a statement file gave. */
package kd.ebg.aqap.proxy.oversea.entity;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

public class OverseaDetail {
    private String customId;
    private LocalDate txDate;
    private String number;
    private String payBankName;
    private String payBankVersion;
    private String benefitAccNo;
    private String benefitAccName;
    private String benefitBankName;
    private String extField4;
    private String detailFileName;
    private LocalDateTime createtime;
    private String currency;
    private String transType;
    private String cordFlag;
    private BigDecimal txAmt;
    private String extField1;
    private String explanation;
    private String detailType;
    private BigDecimal balance;

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public LocalDate getTxDate() {
        return txDate;
    }

    public void setTxDate(LocalDate txDate) {
        this.txDate = txDate;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPayBankName() {
        return payBankName;
    }

    public void setPayBankName(String payBankName) {
        this.payBankName = payBankName;
    }

    public void setPayBankVersion(String payBankVersion) {
        this.payBankVersion = payBankVersion;
    }

    public String getBenefitAccNo() {
        return benefitAccNo;
    }

    public String getBenefitAccName() {
        return benefitAccName;
    }

    public String getBenefitBankName() {
        return benefitBankName;
    }

    public void setBenefitBankName(String benefitBankName) {
        this.benefitBankName = benefitBankName;
    }

    public void setExtField4(String extField4) {
        this.extField4 = extField4;
    }

    public void setDetailFileName(String detailFileName) {
        this.detailFileName = detailFileName;
    }

    public void setCreatetime(LocalDateTime createtime) {
        this.createtime = createtime;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getCordFlag() {
        return cordFlag;
    }

    public void setCordFlag(String cordFlag) {
        this.cordFlag = cordFlag;
    }

    public BigDecimal getTxAmt() {
        return txAmt;
    }

    public void setTxAmt(BigDecimal txAmt) {
        this.txAmt = txAmt;
    }

    public String getExtField1() {
        return extField1;
    }

    public void setExtField1(String extField1) {
        this.extField1 = extField1;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
