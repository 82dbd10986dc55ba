/* Stand-in for the Kingdee EBG gateway's IHisBalance: the balance query of a past date. */
package kd.ebg.aqap.business.balance.atomic;

import java.time.LocalDate;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;

public interface IHisBalance {
    EBBankBalanceResponse hisBalance(BankBalanceRequest request);

    LocalDate limitDate();

    int queryDays();

    boolean async();
}
