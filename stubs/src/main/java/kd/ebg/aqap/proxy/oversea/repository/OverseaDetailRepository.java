/* Stand-in for the Kingdee EBG gateway's OverseaDetailRepository: the stored details, kept in memory by customer. */
package kd.ebg.aqap.proxy.oversea.repository;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import kd.ebg.aqap.proxy.oversea.entity.OverseaDetail;
import kd.ebg.egf.common.context.EBContext;

public class OverseaDetailRepository {
    private final Map<String, List<OverseaDetail>> detailsByCustomer = new ConcurrentHashMap<>();

    /** Stores the details under the customer ID of the current context. */
    public void save(List<OverseaDetail> details) {
        detailsByCustomer.computeIfAbsent(EBContext.getContext().getCustomID(), k -> new ArrayList<>()).addAll(details);
    }

    public List<OverseaDetail> queryDetail(String customId, LocalDate startDate, LocalDate endDate, String accNo,
                                           String currency) {
        return detailsByCustomer.getOrDefault(customId, new ArrayList<>()).stream()
                .filter(d -> accNo.equals(d.getNumber()) && currency.equals(d.getCurrency()))
                .filter(d -> !d.getTxDate().isBefore(startDate) && !d.getTxDate().isAfter(endDate))
                .collect(Collectors.toList());
    }
}
