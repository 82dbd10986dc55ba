/* Stand-in for the Kingdee EBG gateway's IBankService: what every bank service tells the gateway. */
package kd.ebg.egf.common.framework.bank.api;

public interface IBankService {
    String getDeveloper();

    String getBizCode();

    String getBizDesc();
}
