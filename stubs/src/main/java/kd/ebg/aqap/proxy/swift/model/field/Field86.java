/* Stand-in for the Kingdee EBG gateway's Field86: Prowide's field 86, components numbered as there. */
package kd.ebg.aqap.proxy.swift.model.field;

public class Field86 extends com.prowidesoftware.swift.model.field.Field86 {
    public Field86(String value) {
        super(value);
    }
}
