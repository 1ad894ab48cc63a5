// Stand-in for Cosmic.
package kd.bos.form;

import java.util.ArrayList;
import java.util.List;

/**
 * Only records calls as text, showing nothing.
 */
public class IFormView {
    public final List<String> calls = new ArrayList<>();
    public void openUrl(String url) { calls.add("openUrl " + url); }
    public void close() { calls.add("close"); }
    public void showErrorNotification(String msg) { calls.add("showErrorNotification " + msg); }
    public void showErrMessage(String msg, String title) { calls.add("showErrMessage " + msg + " " + title); }
}
