/* Stand-in for the Kingdee EBG gateway's BankAcnt: an account and its proxy inquiry accounts by currency. */
package kd.ebg.egf.common.model.bank;

import java.util.List;

public class BankAcnt {
    private final String accNo;
    private final String accName;
    private final List<Proxy> proxies;

    public BankAcnt(String accNo, String accName, List<Proxy> proxies) {
        this.accNo = accNo;
        this.accName = accName;
        this.proxies = proxies;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getAccName() {
        return accName;
    }

    public Proxy getProxyByCurrency(String currency) {
        return proxies.stream().filter(p -> p.getCurrency().equals(currency)).findFirst().orElse(null);
    }

    public static class Proxy {
        private final String inquiryaccount;
        private final String currency;

        public Proxy(String inquiryaccount, String currency) {
            this.inquiryaccount = inquiryaccount;
            this.currency = currency;
        }

        public String getInquiryaccount() {
            return inquiryaccount;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
