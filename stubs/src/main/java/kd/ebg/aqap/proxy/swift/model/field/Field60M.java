/* Stand-in for the Kingdee EBG gateway's Field60M: Prowide's field 60M, components numbered as there. */
package kd.ebg.aqap.proxy.swift.model.field;

public class Field60M extends com.prowidesoftware.swift.model.field.Field60M {
    public Field60M(String value) {
        super(value);
    }

    /** The D/C mark. */
    public String getComponent1AsString() {
        return getComponent1();
    }
}
