/* Stand-in for the Kingdee EBG gateway's SpringContextUtil: one shared instance of each class, made on first use. */
package kd.ebg.aqap.common.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SpringContextUtil {
    private static final Map<Class<?>, Object> BEANS = new ConcurrentHashMap<>();

    public static <T> T getBean(Class<T> clazz) {
        return clazz.cast(BEANS.computeIfAbsent(clazz, c -> {
            try {
                return c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }
}
