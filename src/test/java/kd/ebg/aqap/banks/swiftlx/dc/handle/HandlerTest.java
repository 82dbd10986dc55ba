/*
 * Runs the plug-in's statement file handling end to end. Each test writes a small SWIFT message
 * text into a JUnit temporary folder and passes the file to an MT940 or MT942 handler through
 * process. It then checks the OverseaDetail and OverseaBalance records the handler added to the
 * two lists this instance holds. The expected strings fix how debit/credit marks, reversals,
 * running balances, references and narratives come out, and two further tests fix how the plug-in
 * registers handlers and routes files. HEAD and TWO_DAYS are public so that ServicesTest can
 * import the same statements.
 */
package kd.ebg.aqap.banks.swiftlx.dc.handle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import gateway.GatewayExample;
import kd.ebg.aqap.banks.swiftlx.dc.SwiftMetaDataImpl;
import kd.ebg.aqap.banks.swiftlx.dc.services.balance.BalanceImpl;
import kd.ebg.aqap.banks.swiftlx.dc.services.detail.DetailImpl;
import kd.ebg.aqap.common.framework.handler.AbstractBizHandler;
import kd.ebg.aqap.proxy.oversea.entity.OverseaBalance;
import kd.ebg.aqap.proxy.oversea.entity.OverseaDetail;
import kd.ebg.egf.common.context.EBContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class HandlerTest {
    /**
     * The header ends by opening block 4, so a message is HEAD followed by newline-terminated
     * fields and closed with "-}". Several such messages can be joined into one file, as TWO_DAYS
     * and the first MT940 test do.
     */
    public static final String HEAD = "{1:F01BANKDEFFAXXX0000000000}{2:O9401200261209CHASUS33AXXX00000000002612091200N}{4:\n";
    /** One account, two days: each day's opening balance is the day before's closing balance. */
    public static final String TWO_DAYS = HEAD
            + ":20:D1\n:25:ACC2\n:60F:C261209EUR1000,00\n:61:2612091209C10,00NTRFIN-1\n:86:DAY ONE\n"
            + ":62F:C261209EUR1010,00\n:64:C261209EUR1010,00\n-}\n"
            + HEAD + ":20:D2\n:25:ACC2\n:60F:C261210EUR1010,00\n:61:2612101210D5,00NTRFOUT-1\n:86:DAY TWO\n"
            + ":62F:C261210EUR1005,00\n:64:C261210EUR0,00\n-}\n";

    /**
     * JUnit injects a temporary folder here, and each test writes its file into it.
     */
    @TempDir
    Path dir;
    /**
     * JUnit makes a new test instance for each test by default, so these lists start empty every
     * time and the index-based assertions see only that test's records.
     */
    private final List<OverseaDetail> details = new ArrayList<>();
    private final List<OverseaBalance> balances = new ArrayList<>();

    /**
     * The gateway is started before initContext reads EBContext.getContext(), and the file is
     * written before processFile reads it. The payment list is passed fresh and never checked.
     */
    private void process(AbstractBizHandler handler, String fileName, String text) throws Exception {
        GatewayExample.start("handler");
        handler.initContext(EBContext.getContext());
        File file = Files.writeString(dir.resolve(fileName), text).toFile();
        handler.processFile(file, details, new ArrayList<>(), balances);
    }

    /**
     * String concatenation prints an unset balance as "null", which is how the MT942 test shows
     * that no running balance was given.
     */
    private static String show(OverseaDetail d) {
        return d.getCordFlag() + " " + d.getTxAmt() + " " + d.getBalance() + " " + d.getExplanation();
    }

    @Test
    public void metaDataListsVersionServicesAndHandlers() {
        SwiftMetaDataImpl metaData = GatewayExample.start("meta");
        assertEquals("SWIFTLX_DC", metaData.getBankVersionID());
        // List equality is ordered, so reordering the services or the handlers in the metadata
        // fails these checks.
        assertEquals(List.of(BalanceImpl.class, DetailImpl.class), metaData.getBizImplClasses());
        assertEquals(List.of(MT940_Handler.class, MT942_Handler.class), metaData.getOverseaHandlerClasses());
        assertTrue(metaData.getPropertyConfig().isForeignBank());
    }

    @Test
    public void filterSendsEachFileToItsHandler() {
        // Each kind is accepted in two spellings ("MT940" and ".M940", "MT942" and ".M42"), and
        // the next line checks that a name of one kind is refused by the other filter.
        assertTrue(Filter.mt940("BANK_MT940_1.txt") && Filter.mt940("BANK.M940"));
        assertFalse(Filter.mt940("BANK_MT942_1.txt") || Filter.mt942("BANK_MT940_1.txt"));
        assertTrue(Filter.mt942("BANK_MT942_1.txt") && Filter.mt942("BANK.M42"));
    }

    @Test
    public void mt940GivesDetailsRunningBalancesAndTheBalance() throws Exception {
        // The 60F opening balance is D-marked, so it counts as -100.00. The 500.00 credit brings
        // the running balance to 400.00 and the 50.00 debit to 350.00, which agrees with the 62F
        // closing balance.
        process(new MT940_Handler(), "MT940_1.txt", HEAD + ":20:S1\n:25:ACC1\n:60F:D261208EUR100,00\n"
                + ":61:2612091209C500,00NTRFINV-1//BR1\n:86:FROM ACME\n:61:2612091209D50,00NCHGFEE-1//BR2\n:86:CHARGES\n"
                + ":62F:C261209EUR350,00\n:64:C261209EUR340,00\n-}\n"
                // neither 62F nor 62M: the block gives nothing
                + HEAD + ":20:S2\n:25:ACC1\n:60F:C261209EUR350,00\n:61:2612101210C1,00NTRFX\n-}\n");
        // The second message has an entry but no closing balance, so a count of 2 shows that its
        // 1.00 entry was dropped as well.
        assertEquals(2, details.size());
        // The expected explanation lowercases the customer reference, puts a space where "//"
        // stood before the bank reference, and appends the :86: narrative after a newline.
        assertEquals("CREDIT 500.00 400.00 inv-1 BR1\nFROM ACME", show(details.get(0)));
        assertEquals("DEBIT 50.00 350.00 fee-1 BR2\nCHARGES", show(details.get(1)));
        assertEquals(1, balances.size());
        OverseaBalance balance = balances.get(0);
        // Current and available balances come from 62F and 64 (350.00 and 340.00). The last-day
        // balance is the signed 60F opening, -100.00, and the date is the 62F date 261209, read as
        // 2026-12-09 at midnight.
        assertEquals("350.00 340.00 -100.00 2026-12-09T00:00", balance.getCurrentBalance() + " "
                + balance.getAvailableBalance() + " " + balance.getLastDayBalance() + " " + balance.getBalanceDate());
    }

    @Test
    public void mt940EachDayStartsFromItsOwnOpeningBalance() throws Exception {
        process(new MT940_Handler(), "MT940_2.txt", TWO_DAYS);
        // Running balances start from each message's own 60F: day one is 1000.00 + 10.00 = 1010.00
        // and day two is 1010.00 - 5.00 = 1005.00.
        assertEquals("1010.00 1005.00", details.get(0).getBalance() + " " + details.get(1).getBalance());
    }

    @Test
    public void mt940TurnsReversalsAndNegatesDebitBalances() throws Exception {
        process(new MT940_Handler(), "MT940_3.txt", HEAD + ":20:S3\n:25:ACC4\n:60F:C261208EUR100,00\n"
                + ":61:2612091209RD20,00NTRFA-1\n:61:2612091209RC230,00NTRFB-1\n:62F:D261209EUR110,00\n:64:D261209EUR120,00\n-}\n");
        // RD, the reversal of a debit, is expected as a CREDIT of 20.00 (100.00 to 120.00). RC
        // becomes a DEBIT of 230.00, taking the balance to -110.00, which matches the D-marked
        // 62F.
        assertEquals("CREDIT 20.00 120.00 a-1 | DEBIT 230.00 -110.00 b-1", show(details.get(0)) + " | " + show(details.get(1)));
        // The D-marked 62F and 64 amounts come out negative.
        assertEquals("-110.00 -120.00", balances.get(0).getCurrentBalance() + " " + balances.get(0).getAvailableBalance());
    }

    @Test
    public void mt942KeepsTodaysEntriesOnly() throws Exception {
        LocalDate today = LocalDate.now();
        String valueDate = today.format(HandleUtils.SWIFT_DATE_FORMAT);
        // todayEntry is the value date followed by today's MMDD entry date, so the kept entries
        // match whatever day the test runs.
        String todayEntry = valueDate + today.format(DateTimeFormatter.ofPattern("MMdd"));
        // The second entry keeps today's value date but gets yesterday's entry date, so its
        // removal shows that a today value date alone does not keep an entry.
        String otherDay = today.minusDays(1).format(DateTimeFormatter.ofPattern("MMdd"));
        // The currency in :34F:, USD, is the currency the first detail is expected to carry.
        process(new MT942_Handler(), "MT942_1.txt", HEAD + ":20:I1\n:25:ACC3\n:34F:USDD0,\n"
                + ":61:" + todayEntry + "C7,50NTRFT-1\n:86:NOW\n"
                + ":61:" + valueDate + otherDay + "D1,00NTRFO-1\n:86:BEFORE\n"
                // a reversal of a credit is a debit; an entry with an unknown mark is left out
                + ":61:" + todayEntry + "RC2,00NTRFR-1\n"
                + ":61:" + todayEntry + "EC3,00NTRFE-1\n-}\n");
        // Four entries go in and two come out: yesterday's entry and the one marked E are left
        // out.
        assertEquals(2, details.size());
        // MT942 details get no running balance. Without a :86: narrative the explanation is the
        // bare reference, without the trailing space seen before a narrative.
        assertEquals("DEBIT 2.00 null r-1", show(details.get(1)));
        OverseaDetail detail = details.get(0);
        // The transaction date is expected to be today, the same day used to build the entry.
        assertEquals("USD " + today + " CREDIT 7.50 null t-1 \nNOW", detail.getCurrency() + " " + detail.getTxDate() + " " + show(detail));
    }
}
