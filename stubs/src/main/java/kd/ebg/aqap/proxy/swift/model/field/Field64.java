/* Stand-in for the Kingdee EBG gateway's Field64: Prowide's field 64, components numbered as there. */
package kd.ebg.aqap.proxy.swift.model.field;

public class Field64 extends com.prowidesoftware.swift.model.field.Field64 {
    public Field64(String value) {
        super(value);
    }
}
