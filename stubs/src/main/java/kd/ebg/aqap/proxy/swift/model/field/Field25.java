/* Stand-in for the Kingdee EBG gateway's Field25: Prowide's field 25, components numbered as there. */
package kd.ebg.aqap.proxy.swift.model.field;

public class Field25 extends com.prowidesoftware.swift.model.field.Field25 {
    public Field25(String value) {
        super(value);
    }
}
