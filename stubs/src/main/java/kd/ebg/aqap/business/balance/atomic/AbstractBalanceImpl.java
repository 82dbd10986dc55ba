/* Stand-in for the Kingdee EBG gateway's AbstractBalanceImpl: a balance service that packs and parses bank messages. */
package kd.ebg.aqap.business.balance.atomic;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.framework.bank.api.IBankService;

public abstract class AbstractBalanceImpl implements IBankService {
    public abstract String pack(BankBalanceRequest request);

    public abstract EBBankBalanceResponse parse(BankBalanceRequest request, String data);
}
