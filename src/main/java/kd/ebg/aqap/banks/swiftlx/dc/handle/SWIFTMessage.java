/*
 * Holds the parts of a parsed SWIFT file that MT942_Handler reads: the basic header block, the
 * application header block, and the list of text blocks that share those headers.
 */
package kd.ebg.aqap.banks.swiftlx.dc.handle;

import java.util.ArrayList;
import java.util.List;

import kd.ebg.aqap.proxy.swift.model.SwiftApplicationHeaderBlock;
import kd.ebg.aqap.proxy.swift.model.SwiftBasicHeaderBlock;
import kd.ebg.aqap.proxy.swift.model.SwiftTextBlock;

public class SWIFTMessage {
    private SwiftBasicHeaderBlock block1 = new SwiftBasicHeaderBlock();
    private SwiftApplicationHeaderBlock block2 = new SwiftApplicationHeaderBlock();
    /**
     * The only constructor always replaces these initial values with its arguments, so a null
     * argument gives a null getter result.
     */
    private List<SwiftTextBlock> swiftTextBlockList = new ArrayList<>();

    public SWIFTMessage(SwiftBasicHeaderBlock block1, SwiftApplicationHeaderBlock block2, List<SwiftTextBlock> swiftTextBlockList) {
        this.block1 = block1;
        this.block2 = block2;
        this.swiftTextBlockList = swiftTextBlockList;
    }

    public SwiftBasicHeaderBlock getBlock1() {
        return block1;
    }

    public SwiftApplicationHeaderBlock getBlock2() {
        return block2;
    }

    public List<SwiftTextBlock> getSwiftTextBlockList() {
        return swiftTextBlockList;
    }
}
