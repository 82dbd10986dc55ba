/* Stand-in for the Kingdee EBG gateway's Field62F: Prowide's field 62F, components numbered as there. */
package kd.ebg.aqap.proxy.swift.model.field;

public class Field62F extends com.prowidesoftware.swift.model.field.Field62F {
    public Field62F(String value) {
        super(value);
    }
}
