/* Stand-in for the Kingdee EBG gateway's AbstractMT940Handler: the handler kind for MT940 statement files. */
package kd.ebg.aqap.proxy.oversea;

import kd.ebg.aqap.common.framework.handler.AbstractBizHandler;

public abstract class AbstractMT940Handler extends AbstractBizHandler {
}
