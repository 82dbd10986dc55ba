/*
 * Checks the balance and detail query services against statements imported once for the whole
 * class. These are the two-day EUR statement shared from HandlerTest and a one-day USD statement,
 * both for account ACC2. BalanceImpl and DetailImpl are created directly, and the tests only
 * query, so every test reads the same imported data.
 */
package kd.ebg.aqap.banks.swiftlx.dc.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import gateway.GatewayExample;
import kd.ebg.aqap.banks.swiftlx.dc.SwiftMetaDataImpl;
import kd.ebg.aqap.banks.swiftlx.dc.handle.HandlerTest;
import kd.ebg.aqap.banks.swiftlx.dc.services.balance.BalanceImpl;
import kd.ebg.aqap.banks.swiftlx.dc.services.detail.DetailImpl;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.model.bank.BankAcnt;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ServicesTest {
    /**
     * The dates 261209 and 261210 in the imported files are these two days.
     */
    private static final LocalDate DAY1 = LocalDate.of(2026, 12, 9);
    private static final LocalDate DAY2 = LocalDate.of(2026, 12, 10);
    /**
     * Matches the :25:ACC2 field of both files and has no proxies.
     */
    private static final BankAcnt ACC2 = new BankAcnt("ACC2", "ACME", List.of());

    @BeforeAll
    public static void importFiles(@TempDir Path dir) throws Exception {
        // The gateway is started first because each import takes the metadata this call returns.
        SwiftMetaDataImpl metaData = GatewayExample.start("services");
        GatewayExample.importFile(metaData, Files.writeString(dir.resolve("MT940_EUR.txt"), HandlerTest.TWO_DAYS).toFile());
        GatewayExample.importFile(metaData, Files.writeString(dir.resolve("MT940_USD.txt"), HandlerTest.HEAD
                + ":20:U1\n:25:ACC2\n:60F:C261210USD1,00\n:61:2612101210C2,00NTRFU-1\n"
                + ":62F:C261210USD3,00\n:64:C261210USD3,00\n-}\n").toFile());
    }

    private static BalanceInfo balance(BankAcnt acnt, String currency) {
        // Every balance query is made for DAY2 and reads only the first BalanceInfo of the
        // response.
        return new BalanceImpl().balance(new BankBalanceRequest(acnt, currency, DAY2)).getBalances().get(0);
    }

    private static String show(BalanceInfo b) {
        return b.getCurrentBalance() + " " + b.getAvailableBalance() + " " + b.getLastDayAvlBalance() + " " + b.getBalanceDateTime();
    }

    private static List<String> details(String currency, LocalDate start, LocalDate end) {
        // Gives one line per detail in the order the service returns them. A BigDecimal zero
        // prints as "0", so the side without an amount shows 0.
        List<DetailInfo> details = new DetailImpl().detail(new BankDetailRequest(ACC2, currency, start, end)).getDetails();
        return details.stream().map(d -> d.getTransDate() + " " + d.getCreditAmount() + " " + d.getDebitAmount() + " "
                + d.getBalance() + " " + d.getExplanation()).collect(Collectors.toList());
    }

    @Test
    public void balanceIsTheLatestDayOfTheAccountOrItsProxy() {
        // 64 is zero on the latest day: no available balance
        assertEquals("1005.00 null 1010.00 2026-12-10T00:00", show(balance(ACC2, "EUR")));
        // USD is kept apart from EUR for the same account: current and available 3.00 come from
        // its 62F and 64, and the last-day 1.00 from its 60F.
        assertEquals("3.00 3.00 1.00 2026-12-10T00:00", show(balance(ACC2, "USD")));
        // ACC9 has no statement of its own; its proxy points at ACC2 in EUR, so an EUR query is
        // answered from ACC2's EUR balances.
        BankAcnt proxied = new BankAcnt("ACC9", "ACME", List.of(new BankAcnt.Proxy("ACC2", "EUR")));
        assertEquals("1005.00 null 1010.00 2026-12-10T00:00", show(balance(proxied, "EUR")));
        // The proxy covers EUR only, so a USD query finds no record and throws; the check looks
        // only at how the message begins.
        RuntimeException e = assertThrows(RuntimeException.class, () -> balance(proxied, "USD"));
        assertTrue(e.getMessage().startsWith("余额记录不存在"));
    }

    @Test
    public void hisBalanceIsThatDaysBalanceOrEmpty() {
        BalanceImpl service = new BalanceImpl();
        // DAY1's current balance is the 62F closing balance of that day's message, 1010.00, dated
        // at midnight.
        BalanceInfo day1 = service.hisBalance(new BankBalanceRequest(ACC2, "EUR", DAY1)).getBalances().get(0);
        assertEquals(new BigDecimal("1010.00"), day1.getCurrentBalance());
        assertEquals(DAY1.atStartOfDay(), day1.getBalanceDateTime());
        // A date with no stored balance still gives one BalanceInfo, with a null current balance,
        // rather than an empty list or an exception.
        assertNull(service.hisBalance(new BankBalanceRequest(ACC2, "EUR", DAY1.minusDays(1))).getBalances().get(0).getCurrentBalance());
    }

    @Test
    public void detailsAreThoseOfTheDatesAndCurrencyAsked() {
        // A credit shows 0 on the debit side and a debit shows 0 on the credit side, and each line
        // carries the running balance after the entry.
        assertEquals(List.of("2026-12-09 10.00 0 1010.00 in-1 \nDAY ONE", "2026-12-10 0 5.00 1005.00 out-1 \nDAY TWO"),
                details("EUR", DAY1, DAY2));
        // The range DAY2 to DAY2 leaves out the DAY1 entry, so both ends of the range are
        // inclusive.
        assertEquals(List.of("2026-12-10 0 5.00 1005.00 out-1 \nDAY TWO"), details("EUR", DAY2, DAY2));
        // Over the same two days, USD gives only the USD file's entry, and with no :86: no newline
        // follows the reference.
        assertEquals(List.of("2026-12-10 2.00 0 3.00 u-1"), details("USD", DAY1, DAY2));
    }
}
