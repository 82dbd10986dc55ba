/* Stand-in for the Kingdee EBG gateway's AbstractMT942Handler: the handler kind for MT942 statement files. */
package kd.ebg.aqap.proxy.oversea;

import kd.ebg.aqap.common.framework.handler.AbstractBizHandler;

public abstract class AbstractMT942Handler extends AbstractBizHandler {
}
