/* Stand-in for the Kingdee EBG gateway's IBankDetailSeqIDCreator. */
package kd.ebg.egf.common.framework.bank.api;

public interface IBankDetailSeqIDCreator {
}
