/* Stand-in for the Kingdee EBG gateway's AbstractDetailImpl: a detail service that packs and parses bank messages. */
package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.egf.common.framework.bank.api.IBankService;

public abstract class AbstractDetailImpl implements IBankService {
    public abstract String pack(BankDetailRequest request);

    public abstract EBBankDetailResponse parse(BankDetailRequest request, String data);
}
