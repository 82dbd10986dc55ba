/* Stand-in for the Kingdee EBG gateway's Tag: one field of a SWIFT text block, a Prowide tag. */
package kd.ebg.aqap.proxy.swift.model;

public class Tag extends com.prowidesoftware.swift.model.Tag {
    public Tag(com.prowidesoftware.swift.model.Tag tag) {
        super(tag);
    }

    public String getTagValue() {
        return getValue();
    }
}
