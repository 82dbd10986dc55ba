/* Stand-in for the Kingdee EBG gateway's Field62M: Prowide's field 62M, components numbered as there. */
package kd.ebg.aqap.proxy.swift.model.field;

public class Field62M extends com.prowidesoftware.swift.model.field.Field62M {
    public Field62M(String value) {
        super(value);
    }
}
