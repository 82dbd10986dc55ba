/* Stand-in for the Kingdee EBG gateway's BankDetailRequest: a balance request with an end date. */
package kd.ebg.aqap.business.detail.bank;

import java.time.LocalDate;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.egf.common.model.bank.BankAcnt;

public class BankDetailRequest extends BankBalanceRequest {
    private final LocalDate endDate;

    public BankDetailRequest(BankAcnt acnt, String bankCurrency, LocalDate startDate, LocalDate endDate) {
        super(acnt, bankCurrency, startDate);
        this.endDate = endDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }
}
