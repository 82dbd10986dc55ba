/* Stand-in for the Kingdee EBG gateway's BankMetaDataCollector: what a bank plug-in lists for the gateway. */
package kd.ebg.aqap.common.framework.bank.meta;

import java.util.List;

import kd.ebg.aqap.common.framework.handler.AbstractBizHandler;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankService;

public interface BankMetaDataCollector {
    List<Class<? extends IBankService>> getBizImplClasses();

    List<Class<? extends IBankBatchSeqIDCreator>> getBatchSeqIDClasses();

    List<Class<? extends IBankDetailSeqIDCreator>> getDetailSeqIDClasses();

    BankPropertyConfig getPropertyConfig();

    List<Class<? extends AbstractBizHandler>> getOverseaHandlerClasses();

    boolean isDetailSupportMultiCurrency();
}
