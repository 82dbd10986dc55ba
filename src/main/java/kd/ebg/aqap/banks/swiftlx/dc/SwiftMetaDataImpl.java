/*
 * Registers the SWIFTLX_DC bank version with the framework by filling base settings and display
 * metadata and by listing the balance and detail services, the MT940 and MT942 file handlers and
 * the property config. It builds on the SFTP template and declares no key names and no batch or
 * detail sequence-ID creators. Detail queries are flagged as multi-currency, which fits
 * MT940_Handler taking the currency from each statement rather than from the account.
 */
package kd.ebg.aqap.banks.swiftlx.dc;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.swiftlx.dc.handle.MT940_Handler;
import kd.ebg.aqap.banks.swiftlx.dc.handle.MT942_Handler;
import kd.ebg.aqap.banks.swiftlx.dc.services.balance.BalanceImpl;
import kd.ebg.aqap.banks.swiftlx.dc.services.detail.DetailImpl;
import kd.ebg.aqap.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.aqap.common.framework.bank.meta.template.SFTPMetaDataTemplate;
import kd.ebg.aqap.common.framework.handler.AbstractBizHandler;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankService;

/**
 * SWIFT离线版之meta配置实现
 */
public class SwiftMetaDataImpl extends SFTPMetaDataTemplate implements BankMetaDataCollector {

    @Override
    public void baseConfigInit() {
        this.setExchangeProtocol("HTTP");
        this.setTimeOut(3);
        this.setCharSet("UTF-8");
    }

    @Override
    public void metaDataInit() {
        // The same localized string (key SwiftMetaDataImpl_0) serves as bank name, version name
        // and description.
        this.setBankName(ResManager.loadKDString("SWIFT离线版",
                "SwiftMetaDataImpl_0", "ebg-aqap-banks-swiftlx-dc", new Object[0]));
        // Must match the ID returned by BankBusinessConfig.getBankVersionID.
        this.setBankVersionID("SWIFTLX_DC");
        this.setBankShortName("SWIFT");
        this.setBankVersionName(ResManager.loadKDString("SWIFT离线版",
                "SwiftMetaDataImpl_0", "ebg-aqap-banks-swiftlx-dc", new Object[0]));
        this.setDescription(ResManager.loadKDString("SWIFT离线版",
                "SwiftMetaDataImpl_0", "ebg-aqap-banks-swiftlx-dc", new Object[0]));
        this.setKeyNames(Lists.newArrayList());
    }

    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {
        return Lists.newArrayList(BalanceImpl.class, DetailImpl.class);
    }

    /**
     * An empty list registers no sequence-ID creator, for batches here and for details below.
     */
    @Override
    public List<Class<? extends IBankBatchSeqIDCreator>> getBatchSeqIDClasses() {
        return Lists.newArrayList();
    }

    @Override
    public List<Class<? extends IBankDetailSeqIDCreator>> getDetailSeqIDClasses() {
        return Lists.newArrayList();
    }

    @Override
    public BankPropertyConfig getPropertyConfig() {
        return new BankBusinessConfig();
    }

    @Override
    public List<Class<? extends AbstractBizHandler>> getOverseaHandlerClasses() {
        // Oversea file handlers; MT940_Handler accepts only file names that Filter.mt940 passes.
        return Lists.newArrayList(MT940_Handler.class, MT942_Handler.class);
    }

    @Override
    public boolean isDetailSupportMultiCurrency() {
        return true;
    }
}
