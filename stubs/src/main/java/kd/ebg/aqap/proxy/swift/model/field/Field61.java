/* Stand-in for the Kingdee EBG gateway's Field61: Prowide's field 61, renumbered to SWIFT's nine subfields. */
package kd.ebg.aqap.proxy.swift.model.field;

public class Field61 {
    private final com.prowidesoftware.swift.model.field.Field61 field;

    public Field61(String value) {
        field = new com.prowidesoftware.swift.model.field.Field61(value);
    }

    /** Entry date (MMDD). */
    public String getComponent2() {
        return field.getComponent2();
    }

    /** Debit/credit mark. */
    public String getComponent3() {
        return field.getComponent3();
    }

    /** Amount. */
    public java.math.BigDecimal getComponent5AsBigDecimal() {
        return field.getComponent5AsBigDecimal();
    }

    /** Transaction type identification code, such as NTRF: Prowide's type and identification code together. */
    public String getComponent6() {
        return field.getComponent6() == null ? null : field.getComponent6() + java.util.Objects.toString(field.getComponent7(), "");
    }

    /** Reference for the account owner. */
    public String getComponent7() {
        return field.getComponent8();
    }

    /** Reference of the account servicing institution. */
    public String getComponent8() {
        return field.getComponent9();
    }
}
