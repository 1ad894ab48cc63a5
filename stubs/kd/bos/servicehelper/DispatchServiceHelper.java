// Stand-in for Cosmic.
package kd.bos.servicehelper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class DispatchServiceHelper {
    public static final Map<String, Function<Object[], Object>> SERVICES = new HashMap<>();
    public static Object invokeBizService(String cloud, String app, String service, String method, Object... args) {
        // Calls a local function, not the service.
        return SERVICES.get(app + "." + service + "." + method).apply(args);
    }
}
