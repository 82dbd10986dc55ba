/*
 * Answers current and historical balance queries from balance records already stored in
 * OverseaBalanceRepository, not from a call to the bank. Both balance and hisBalance first replace
 * the account number with the currency's proxy inquiry account when one exists. They then look up
 * a record by account, customer ID, bank version and currency, taken from the current EBContext
 * and the request. balance fails when no record exists, while hisBalance returns an answer that
 * carries only the account.
 */
package kd.ebg.aqap.banks.swiftlx.dc.services.balance;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.time.LocalDate;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.atomic.IHisBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.common.utils.SpringContextUtil;
import kd.ebg.aqap.proxy.oversea.entity.OverseaBalance;
import kd.ebg.aqap.proxy.oversea.repository.OverseaBalanceRepository;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.model.bank.BankAcnt;

public class BalanceImpl extends AbstractBalanceImpl implements IBalance,IHisBalance {

	private static final EBGLogger logger = EBGLogger.getInstance().getLogger(BalanceImpl.class);


	@Override
	public EBBankBalanceResponse balance(BankBalanceRequest request) {
		BankAcnt acnt = request.getAcnt();
		// The proxy is looked up by request currency. When it is found, its inquiry account
		// replaces the account number for the repository lookup only, and the response still
		// carries the original BankAcnt.
		BankAcnt.Proxy proxy = acnt.getProxyByCurrency(request.getBankCurrency());
		String accNo = acnt.getAccNo();
		// proxy != null 为处理代理账户查询；
		if (proxy != null) {
			logger.info("代理账号{}，币别{}。", proxy.getInquiryaccount(), proxy.getCurrency());
			accNo = proxy.getInquiryaccount();
		}
		EBContext context = EBContext.getContext();
		OverseaBalanceRepository overseaBalanceRepository = SpringContextUtil
				.getBean(OverseaBalanceRepository.class);
		// 根据账号、客户、银行版本和币别查找最新日期的余额；
		OverseaBalance lastestBalance = overseaBalanceRepository.getLastestBalance(accNo
				, context.getCustomID(), context.getBankVersionID(), request.getBankCurrency());

		// Without a stored record the query cannot be answered, so a service exception asks the
		// user to check that the matching file data has been pushed.
		if (lastestBalance == null) {
			throw EBExceiptionUtil.serviceException(ResManager.loadKDString("余额记录不存在，请先确认是否推送了对应的文件数据。"
					,"BalanceImpl_0","ebg-aqap-banks-swiftlx-dc", new Object[0]));
		}
		BalanceInfo balanceInfo = new BalanceInfo();
		balanceInfo.setCurrentBalance(lastestBalance.getCurrentBalance());
		balanceInfo.setBankCurrency(request.getBankCurrency());
		// A stored available balance of zero is treated like a missing one and left unset; for
		// example, 0.00 compares equal to zero and is skipped, while 5.00 is copied.
		if (lastestBalance.getAvailableBalance() != null && !(lastestBalance.getAvailableBalance().compareTo(BigDecimal.ZERO) == 0)) {
			balanceInfo.setAvailableBalance(lastestBalance.getAvailableBalance());
		}
		balanceInfo.setBankAcnt(acnt);
		// 上日余额
		balanceInfo.setLastDayAvlBalance(lastestBalance.getLastDayBalance());

		// 余额日期
		balanceInfo.setBalanceDateTime(lastestBalance.getBalanceDate());

		return new EBBankBalanceResponse(Lists.newArrayList(balanceInfo));
	}

	@Override
	public EBBankBalanceResponse hisBalance(BankBalanceRequest request) {
		BankAcnt acnt = request.getAcnt();
		BankAcnt.Proxy proxy = acnt.getProxyByCurrency(request.getBankCurrency());
		String accNo = acnt.getAccNo();
		// proxy != null 为处理代理账户查询；
		if (proxy != null) {
			logger.info("代理账号{}，币别{}。", proxy.getInquiryaccount(), proxy.getCurrency());
			accNo = proxy.getInquiryaccount();
		}

		EBContext context = EBContext.getContext();
		OverseaBalanceRepository overseaBalanceRepository = SpringContextUtil
				.getBean(OverseaBalanceRepository.class);

		// 相比实时余额，查询指定日期的余额，需要根据accNo、bankVersion、bankCurrency和startDate查找到对应的余额记录；
		OverseaBalance balance = overseaBalanceRepository.getBalanceByDate(
				accNo, context.getCustomID(),
				context.getBankVersionID(), request.getBankCurrency(),request.getStartDate());
		// Unlike balance, a missing dated record is not an error; the response then holds one
		// BalanceInfo with only the bank account set.
		BalanceInfo balanceInfo = new BalanceInfo();
		balanceInfo.setBankAcnt(acnt);

		if (balance == null) {
			return new EBBankBalanceResponse(Lists.newArrayList(balanceInfo));
		}

		// For a historical date only the current balance, currency and balance date are copied;
		// the available and last-day balances stay unset.
		balanceInfo.setCurrentBalance(balance.getCurrentBalance());
		balanceInfo.setBankCurrency(request.getBankCurrency());

		balanceInfo.setBalanceDateTime(balance.getBalanceDate());

		return new EBBankBalanceResponse(Lists.newArrayList(balanceInfo));
	}

	@Override
	public String getDeveloper() {
		return null;
	}

	@Override
	public String getBizCode() {
		return null;
	}

	@Override
	public String getBizDesc() {
		return null;
	}

	@Override
	public LocalDate limitDate() {
		return null;
	}

	@Override
	public int queryDays() {
		// Reports one as the number of query days.
		return 1;
	}

	@Override
	public boolean async() {
		return false;
	}

    @Override
    public String pack(BankBalanceRequest bankBalanceRequest) {
        return null;
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest bankBalanceRequest, String s) {
        return null;
    }

}
