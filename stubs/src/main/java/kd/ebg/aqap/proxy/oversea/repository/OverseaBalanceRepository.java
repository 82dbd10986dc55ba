/* Stand-in for the Kingdee EBG gateway's OverseaBalanceRepository: the stored balances, kept in memory by customer. */
package kd.ebg.aqap.proxy.oversea.repository;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import kd.ebg.aqap.proxy.oversea.entity.OverseaBalance;
import kd.ebg.egf.common.context.EBContext;

public class OverseaBalanceRepository {
    private final Map<String, List<OverseaBalance>> balancesByCustomer = new ConcurrentHashMap<>();

    /** Stores the balances under the customer ID of the current context. */
    public void save(List<OverseaBalance> balances) {
        balancesByCustomer.computeIfAbsent(EBContext.getContext().getCustomID(), k -> new ArrayList<>()).addAll(balances);
    }

    public OverseaBalance getLastestBalance(String accNo, String customId, String bankVersion, String currency) {
        return find(accNo, customId, bankVersion, currency)
                .max(Comparator.comparing(OverseaBalance::getBalanceDate)).orElse(null);
    }

    public OverseaBalance getBalanceByDate(String accNo, String customId, String bankVersion, String currency,
                                           LocalDate date) {
        return find(accNo, customId, bankVersion, currency)
                .filter(b -> b.getBalanceDate().toLocalDate().equals(date)).findFirst().orElse(null);
    }

    private Stream<OverseaBalance> find(String accNo, String customId, String bankVersion, String currency) {
        return balancesByCustomer.getOrDefault(customId, new ArrayList<>()).stream()
                .filter(b -> accNo.equals(b.getNumber()) && bankVersion.equals(b.getBankVersion())
                        && currency.equals(b.getCurrency()));
    }
}
