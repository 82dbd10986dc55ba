/*
 * Runs the SWIFT plug-in from the command line with no gateway. start builds the plug-in's meta
 * data and installs a static EBContext. importFile then parses each statement file through every
 * oversea handler and saves the results through the repositories. main calls start first, because
 * importFile hands handlers EBContext.getContext(); it imports all files before it queries each
 * business service class for balances and details.
 */
package gateway;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.ebg.aqap.banks.swiftlx.dc.SwiftMetaDataImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.atomic.IHisBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.framework.handler.AbstractBizHandler;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.aqap.common.utils.SpringContextUtil;
import kd.ebg.aqap.proxy.oversea.entity.OverseaBalance;
import kd.ebg.aqap.proxy.oversea.entity.OverseaDetail;
import kd.ebg.aqap.proxy.oversea.repository.OverseaBalanceRepository;
import kd.ebg.aqap.proxy.oversea.repository.OverseaDetailRepository;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.model.bank.BankAcnt;

/**
 * Does the Kingdee EBG gateway's part, which no gateway runs here: loads the plug-in, hands it the statement files and
 * stores what they give, then asks its services for balances and details.
 * Arguments: files... account currency start(yyyy-MM-dd) end(yyyy-MM-dd)
 */
public class GatewayExample {

    public static void main(String[] args) throws Exception {
        int n = args.length;
        SwiftMetaDataImpl metaData = start("EXAMPLE");
        // The last four arguments are account, currency, start and end, so Arrays.copyOf keeps
        // only the leading file paths: six arguments give two files. Fewer than four make n - 4
        // negative, and copyOf throws.
        for (String file : Arrays.copyOf(args, n - 4)) {
            importFile(metaData, new File(file));
        }
        // The account string fills both of the first two constructor arguments, with an empty list
        // as the third.
        BankAcnt acnt = new BankAcnt(args[n - 4], args[n - 4], new ArrayList<>());
        String currency = args[n - 3];
        // One request serves the current-balance, history and detail queries; LocalDate.parse
        // needs ISO yyyy-MM-dd text or it throws.
        BankDetailRequest request = new BankDetailRequest(acnt, currency, LocalDate.parse(args[n - 2]), LocalDate.parse(args[n - 1]));
        for (Class<? extends IBankService> serviceClass : metaData.getBizImplClasses()) {
            // Each service class needs an accessible no-argument constructor, or reflection throws
            // and main stops.
            IBankService service = serviceClass.getDeclaredConstructor().newInstance();
            if (service instanceof IBalance) {
                try {
                    // Only the first balance is printed. An empty list or a failing call throws a
                    // RuntimeException, caught here so the history and detail queries still run.
                    print("当前余额", ((IBalance) service).balance(request).getBalances().get(0));
                } catch (RuntimeException e) {
                    System.out.println("当前余额: " + e.getMessage());
                }
            }
            if (service instanceof IHisBalance) {
                // Unlike the current balance, a failure here is not caught and ends main, skipping
                // any later services.
                print("历史余额 " + request.getStartDate(), ((IHisBalance) service).hisBalance(request).getBalances().get(0));
            }
            if (service instanceof IDetail) {
                for (DetailInfo detail : ((IDetail) service).detail(request).getDetails()) {
                    // Newlines in the explanation become " | " so each detail prints on one line.
                    System.out.printf("明细: %s credit=%s debit=%s balance=%s %s%n", detail.getTransDate(), detail.getCreditAmount(),
                            detail.getDebitAmount(), detail.getBalance(), detail.getExplanation().replace("\n", " | "));
                }
            }
        }
    }

    /** Loads the plug-in's meta data and sets the context of the customer. */
    public static SwiftMetaDataImpl start(String customID) {
        SwiftMetaDataImpl metaData = new SwiftMetaDataImpl();
        metaData.baseConfigInit();
        metaData.metaDataInit();
        System.out.println(metaData.getBankName() + " " + metaData.getBankVersionID());
        EBContext context = new EBContext();
        context.setCustomID(customID);
        context.setBankVersionID(metaData.getBankVersionID());
        // The context is set statically, so handlers created later in importFile read it through
        // getContext.
        EBContext.setContext(context);
        return metaData;
    }

    /** Hands the file to every handler of the plug-in and stores the details and balances they give. */
    public static void importFile(SwiftMetaDataImpl metaData, File file) throws ReflectiveOperationException {
        // All handlers append to these shared lists. Each handler gets a fresh payment list, which
        // is then dropped.
        List<OverseaDetail> details = new ArrayList<>();
        List<OverseaBalance> balances = new ArrayList<>();
        for (Class<? extends AbstractBizHandler> handlerClass : metaData.getOverseaHandlerClasses()) {
            AbstractBizHandler handler = handlerClass.getDeclaredConstructor().newInstance();
            handler.initContext(EBContext.getContext());
            handler.processFile(file, details, new ArrayList<PaymentInfo>(), balances);
        }
        System.out.println(file.getName() + ": " + details.size() + " details, " + balances.size() + " balances");
        // Saving happens once, after every handler has run, even when a list is empty.
        SpringContextUtil.getBean(OverseaDetailRepository.class).save(details);
        SpringContextUtil.getBean(OverseaBalanceRepository.class).save(balances);
    }

    private static void print(String title, BalanceInfo balance) {
        System.out.printf("%s: current=%s available=%s lastDay=%s date=%s%n", title, balance.getCurrentBalance(),
                balance.getAvailableBalance(), balance.getLastDayAvlBalance(), balance.getBalanceDateTime());
    }
}
