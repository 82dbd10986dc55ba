/* Stand-in for the Kingdee EBG gateway's SwiftApplicationHeaderBlock: SWIFT block {2:}, parsed by Prowide. */
package kd.ebg.aqap.proxy.swift.model;

import com.prowidesoftware.swift.io.parser.SwiftParser;
import com.prowidesoftware.swift.model.SwiftBlock2;
import com.prowidesoftware.swift.model.SwiftBlock2Input;
import com.prowidesoftware.swift.model.SwiftBlock2Output;

public class SwiftApplicationHeaderBlock {
    private String unParserText;
    private SwiftBlock2 block;

    public void setUnParserText(String unParserText) {
        this.unParserText = unParserText;
    }

    public void parserText() {
        block = SwiftParser.parseBlock2(unParserText);
    }

    /** The receiver's BIC of an input message (I...), else null. */
    public String getReceiverBIC() {
        return block instanceof SwiftBlock2Input input ? input.getReceiverBIC().getBic11() : null;
    }

    /** The message input reference (MIR) of an output message (O...), else null. */
    public String getUniqueReference() {
        return block instanceof SwiftBlock2Output output ? output.getMIR() : null;
    }

    @Override
    public String toString() {
        return unParserText;
    }
}
