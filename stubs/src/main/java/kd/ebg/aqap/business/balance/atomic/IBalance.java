/* Stand-in for the Kingdee EBG gateway's IBalance: the current balance query. */
package kd.ebg.aqap.business.balance.atomic;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;

public interface IBalance {
    EBBankBalanceResponse balance(BankBalanceRequest request);
}
