/* Stand-in for the Kingdee EBG gateway's EBBankBalanceResponse. */
package kd.ebg.aqap.business.balance.bank;

import java.util.List;

public class EBBankBalanceResponse {
    private final List<BalanceInfo> balances;

    public EBBankBalanceResponse(List<BalanceInfo> balances) {
        this.balances = balances;
    }

    public List<BalanceInfo> getBalances() {
        return balances;
    }
}
