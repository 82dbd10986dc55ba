/*
 * Cord flag values that MT942_Handler assigns to credit and debit details.
 */
package kd.ebg.aqap.banks.swiftlx.dc.services;

public class Constants {
    public static final String CREDIT = "CREDIT";// 贷记
    public static final String DEBIT = "DEBIT";	// 借记
}
