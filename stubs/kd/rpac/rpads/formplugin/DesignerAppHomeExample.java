// Example: plays Cosmic's part for DesignerAppHomePlugin.
package kd.rpac.rpads.formplugin;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

public class DesignerAppHomeExample {
    public static void main(String[] args) {
        System.out.println(run(args));
    }

    public static String run(String... args) {
        Map<String, Object> params = new HashMap<>();
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            params.put(pair[0], "pubtenantcontrol".equals(pair[0]) ? Boolean.valueOf(pair[1]) : pair[1]);
        }
        RequestContext.get().setUserId((String) params.remove("user"));
        String rpaUsers = "," + params.remove("rpausers") + ",";
        DispatchServiceHelper.SERVICES.put("rpacp.RpaService.isUserHasRightToOpenRPA",
                a -> rpaUsers.contains("," + a[0] + ",") ? null : "您没有RPA权限。");
        SystemParamServiceHelper.PARAMS.put("rpacp", params);
        DesignerAppHomePlugin plugin = new DesignerAppHomePlugin();
        PreOpenFormEventArgs e = new PreOpenFormEventArgs();
        plugin.preOpenForm(e);
        if (e.isCancel()) {
            return e.getCancelMessage();
        }
        plugin.beforeBindData(new EventObject(plugin));
        return String.join("\n", plugin.getView().calls);
    }
}
