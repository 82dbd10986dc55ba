/* Stand-in for the Kingdee EBG gateway's PropertyConfigItem: one business setting of a bank. */
package kd.ebg.aqap.common.framework.properties;

public class PropertyConfigItem {
}
