/* Stand-in for the Kingdee EBG gateway's BankPropertyConfig: a bank's business settings. */
package kd.ebg.aqap.common.framework.properties;

import java.util.ArrayList;
import java.util.List;

public abstract class BankPropertyConfig {
    public abstract boolean isForeignBank();

    public abstract String getBankVersionID();

    public abstract List<PropertyConfigItem> getAllPropertyConfigItems();

    /** The gateway's optional items, each switched on by a flag; their definitions belong to the gateway, not here. */
    public List<PropertyConfigItem> getBankAddtionalPropertyConfigItems(boolean item1, boolean item2, boolean item3,
                                                                        boolean item4, boolean item5) {
        return new ArrayList<>();
    }
}
