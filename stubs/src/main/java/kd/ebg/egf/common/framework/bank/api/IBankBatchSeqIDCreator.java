/* Stand-in for the Kingdee EBG gateway's IBankBatchSeqIDCreator. */
package kd.ebg.egf.common.framework.bank.api;

public interface IBankBatchSeqIDCreator {
}
