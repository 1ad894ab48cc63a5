// Stand-in for Cosmic.
package kd.bos.servicehelper.parameter;

import java.util.HashMap;
import java.util.Map;

import kd.bos.entity.param.AppParam;

public class SystemParamServiceHelper {
    public static final Map<String, Map<String, Object>> PARAMS = new HashMap<>();
    /**
     * Reads a static map, not Cosmic's parameter cache.
     */
    public static Map<String, Object> loadAppParameterFromCache(AppParam param) { return PARAMS.get(param.getAppId()); }
    public static Object loadAppParameterFromCache(AppParam param, String name) {
        Map<String, Object> params = loadAppParameterFromCache(param);
        return params == null ? null : params.get(name);
    }
}
