/* Stand-in for the Kingdee EBG gateway's IDetail: the detail query. */
package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;

public interface IDetail {
    EBBankDetailResponse detail(BankDetailRequest request);
}
