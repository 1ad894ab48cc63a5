/*
 * Runs DesignerAppHomePlugin against the stubs and checks its output. open() passes default
 * settings plus overrides to DesignerAppHomeExample.run, which returns either a cancel message or
 * the recorded view calls. bind() sets only an rpacp url and calls beforeBindData on its own. The
 * tests cover one permitted open, three refusals and two binding errors.
 */
package kd.rpac.rpads.formplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.EventObject;
import java.util.stream.Stream;

import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import org.junit.Test;

public class DesignerAppHomePluginTest {
    /**
     * Overrides win because run stores the pairs in order, so user=8 replaces 7 and is then not
     * found in rpausers 6,7.
     */
    private static String open(String... more) {
        return DesignerAppHomeExample.run(Stream.concat(Stream.of("url=http://localhost/rpa", "appid=a", "appsecret=s",
                "user=7", "rpausers=6,7"), Stream.of(more)).toArray(String[]::new));
    }

    private static String bind(Object url) {
        // PARAMS is static and run writes to it too, so this replaces rpacp on every call.
        SystemParamServiceHelper.PARAMS.put("rpacp", Collections.singletonMap("url", url));
        DesignerAppHomePlugin plugin = new DesignerAppHomePlugin();
        plugin.beforeBindData(new EventObject(plugin));
        return String.join("\n", plugin.getView().calls);
    }

    @Test
    public void opensStudioWithTicketThenCloses() {
        String[] calls = open().split("\n");
        assertTrue(calls[0].matches("openUrl http://localhost/rpa/console/openstudio\\?ticket=\\S+"));
        assertEquals("close", calls[1]);
    }

    @Test
    public void refusesToOpen() {
        assertEquals("您没有RPA权限。", open("user=8"));
        assertEquals("暂不支持公有云使用，请联系管理员。", open("pubtenantcontrol=true"));
        assertTrue(open("appsecret= ").startsWith("您还未初始化系统，请到"));
    }

    @Test
    public void reportsBeforeBindDataFailures() {
        assertEquals("showErrorNotification 设计器打开失败，请稍后再试", bind(null));
        assertEquals("showErrMessage 打开菜单错误 应用发生错误，请联系管理员。", bind(1));
    }
}
