/* Stand-in for the Kingdee EBG gateway's PaymentInfo: a payment's state; no handler here fills one. */
package kd.ebg.aqap.common.model;

public class PaymentInfo {
}
