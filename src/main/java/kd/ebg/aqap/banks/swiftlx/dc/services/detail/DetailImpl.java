/*
 * Answers current and historical account-detail queries from stored overseas transaction rows, not
 * by building or parsing a request text, since pack and parse return null. detail picks the
 * account number to query, fetches rows for the context's custom ID, date range, account and
 * currency, and hands them to parseDetail. parseDetail maps each row to one DetailInfo, and
 * hisDetail reuses detail unchanged.
 */
package kd.ebg.aqap.banks.swiftlx.dc.services.detail;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kd.ebg.aqap.banks.swiftlx.dc.services.Constants;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.atomic.IHisDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.utils.BigDecimalHelper;
import kd.ebg.aqap.common.utils.SpringContextUtil;
import kd.ebg.aqap.proxy.oversea.entity.OverseaDetail;
import kd.ebg.aqap.proxy.oversea.repository.OverseaDetailRepository;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.model.bank.BankAcnt;

public class DetailImpl extends AbstractDetailImpl implements IDetail, IHisDetail {
    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(DetailImpl.class);

    @Override
    public String pack(BankDetailRequest bankDetailRequest) {
        return null;
    }

    @Override
    public EBBankDetailResponse parse(BankDetailRequest bankDetailRequest, String data) {
        return null;
    }

    @Override
    public EBBankDetailResponse detail(BankDetailRequest request) {
        BankAcnt acnt = request.getAcnt();
        // A proxy registered for the requested currency replaces the own account number, but only
        // for the repository query; the returned rows are still labelled with the own number in
        // parseDetail.
        BankAcnt.Proxy proxy = acnt.getProxyByCurrency(request.getBankCurrency());
        String accNo = acnt.getAccNo();
        if (proxy != null) {
            logger.info("代理账号{}，币别{}。", proxy.getInquiryaccount(), proxy.getCurrency());
            accNo = proxy.getInquiryaccount();
        }
        LocalDate startDate = request.getStartDate();
        LocalDate endDate = request.getEndDate();

        EBContext context = EBContext.getContext();
        OverseaDetailRepository overseaDetailRepository = SpringContextUtil.getBean(OverseaDetailRepository.class);
        // The repository bean is looked up on each call, and the custom ID comes from the thread's
        // EBContext, so rows from other customers are not matched.
        List<OverseaDetail> overseaDetails =
                overseaDetailRepository.queryDetail(context.getCustomID(), startDate, endDate, accNo, request.getBankCurrency());

        List<DetailInfo> detailInfos = parseDetail(request, overseaDetails);
        return new EBBankDetailResponse(detailInfos);
    }

    private List<DetailInfo> parseDetail(BankDetailRequest request, List<OverseaDetail> lists) {
        BankAcnt acnt = request.getAcnt();
        // Output keeps the repository order, one entry per row; an empty row list yields an empty
        // response.
        List<DetailInfo> detailList = new ArrayList<>(16);

        for (OverseaDetail overseaDetail : lists) {

            DetailInfo detail = new DetailInfo();
            detail.setAccNo(acnt.getAccNo());
            detail.setAccName(acnt.getAccName());
            detail.setBankName(overseaDetail.getPayBankName());

            detail.setTransDate(overseaDetail.getTxDate());
            // Rows carry only a date, so the time is fixed at midnight of that date.
            detail.setTransTime(overseaDetail.getTxDate().atTime(0, 0, 0));
            String cdFlag = overseaDetail.getCordFlag();//借贷标识
            BigDecimal amount = overseaDetail.getTxAmt();//金额
            /**
             * 收付标志：DEBIT为付；CREDIT为收。
             */

            if (Constants.CREDIT.equalsIgnoreCase(cdFlag)) {
                // The flag is compared ignoring case: a CREDIT row of 100 gives credit 100 and
                // debit 0. A flag matching neither constant leaves both amounts unset.
                detail.setCreditAmount(amount);
                detail.setDebitAmount(BigDecimalHelper.ZERO);
            } else if (Constants.DEBIT.equalsIgnoreCase(cdFlag)) {
                detail.setCreditAmount(BigDecimalHelper.ZERO);
                detail.setDebitAmount(amount);
            }

            String txCurrency = overseaDetail.getCurrency();
            detail.setCurrency(txCurrency);

            BigDecimal balance = overseaDetail.getBalance();
            // A null balance is not copied, so DetailInfo keeps whatever default it has.
            if (balance != null) {
                detail.setBalance(balance);
            }
            String oppAcntNo = overseaDetail.getBenefitAccNo();
            String oppAcntName = overseaDetail.getBenefitAccName();
            String oppBankName = overseaDetail.getBenefitBankName();

            // Counterparty fields always come from the benefit columns, whichever direction the
            // row has.
            detail.setOppAccNo(oppAcntNo);
            detail.setOppAccName(oppAcntName);
            detail.setOppBankName(oppBankName);

            detail.setExplanation(overseaDetail.getExplanation());
            // The batch number in the first extension field is only logged, not stored on the
            // detail.
            logger.info("明细的银行批次号是{}",overseaDetail.getExtField1());

            detailList.add(detail);

        }
        return detailList;

    }

    @Override
    public EBBankDetailResponse hisDetail(BankDetailRequest request) {
        // History queries use the same stored rows and date filter as current queries.
        return detail(request);
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        // Identifies this implementation as the detail business; developer and description are
        // left null.
        return "detail";
    }

    @Override
    public String getBizDesc() {
        return null;
    }
}
