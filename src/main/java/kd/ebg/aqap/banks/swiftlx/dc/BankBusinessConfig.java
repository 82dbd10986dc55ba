/*
 * Configures bank properties for the SWIFTLX_DC version, flagging it as foreign and building its
 * items from the parent helper with all five flags false.
 */
package kd.ebg.aqap.banks.swiftlx.dc;

import java.util.List;

import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;

/**
 * SWIFT离线版 的业务参数配置
 */
public class BankBusinessConfig extends BankPropertyConfig {

    /**
     * 是否是海外银行
     *
     * @return
     */
    @Override
    public boolean isForeignBank() {
        return true;
    }

    /**
     * 银行VersionID 注意：大小写和下划线
     */
    @Override
    public String getBankVersionID() {
        // Must match the version ID set in SwiftMetaDataImpl.metaDataInit, including case and
        // underscore.
        return "SWIFTLX_DC";
    }

    /**
     * 覆盖父类的items 一般不需要覆盖
     *
     * @return
     */
    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        return this.getBankAddtionalPropertyConfigItems(false, false, false, false, false);
    }

}
