/* Stand-in for the Kingdee EBG gateway's IHisDetail: the detail query of past dates. */
package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;

public interface IHisDetail {
    EBBankDetailResponse hisDetail(BankDetailRequest request);
}
