/* Stand-in for the Kingdee EBG gateway's Field60F: Prowide's field 60F, components numbered as there. */
package kd.ebg.aqap.proxy.swift.model.field;

public class Field60F extends com.prowidesoftware.swift.model.field.Field60F {
    public Field60F(String value) {
        super(value);
    }

    /** The D/C mark. */
    public String getComponent1AsString() {
        return getComponent1();
    }
}
