/* Stand-in for the Kingdee EBG gateway's Field34F: Prowide's field 34F, components numbered as there. */
package kd.ebg.aqap.proxy.swift.model.field;

public class Field34F extends com.prowidesoftware.swift.model.field.Field34F {
    public Field34F(String value) {
        super(value);
    }
}
