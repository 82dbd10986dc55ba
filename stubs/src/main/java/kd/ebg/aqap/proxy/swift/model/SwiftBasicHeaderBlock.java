/* Stand-in for the Kingdee EBG gateway's SwiftBasicHeaderBlock: SWIFT block {1:}, parsed by Prowide. */
package kd.ebg.aqap.proxy.swift.model;

import com.prowidesoftware.swift.io.parser.SwiftParser;
import com.prowidesoftware.swift.model.SwiftBlock1;

public class SwiftBasicHeaderBlock {
    private String unParserText;
    private SwiftBlock1 block = new SwiftBlock1();

    public void setUnParserText(String unParserText) {
        this.unParserText = unParserText;
    }

    public void parserText() {
        block = SwiftParser.parseBlock1(unParserText);
    }

    public String getLogicalTerminal() {
        return block.getLogicalTerminal();
    }

    @Override
    public String toString() {
        return unParserText;
    }
}
