/* Stand-in for the Kingdee EBG gateway's AbstractBizHandler: turns a statement file the bank delivers into records. */
package kd.ebg.aqap.common.framework.handler;

import java.io.File;
import java.util.List;

import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.aqap.proxy.oversea.entity.OverseaBalance;
import kd.ebg.aqap.proxy.oversea.entity.OverseaDetail;
import kd.ebg.egf.common.context.EBContext;

public abstract class AbstractBizHandler {
    protected EBContext context;

    public abstract void initContext(EBContext ctx);

    public abstract boolean isNeedToProcessFile(String fileName);

    public abstract void processFile(File file, List<OverseaDetail> detailInfoList, List<PaymentInfo> payInfoList,
                                     List<OverseaBalance> balanceInfoList);
}
