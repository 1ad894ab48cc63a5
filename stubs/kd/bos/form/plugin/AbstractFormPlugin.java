// Stand-in for Cosmic.
package kd.bos.form.plugin;

import java.util.EventObject;

import kd.bos.form.IFormView;
import kd.bos.form.events.PreOpenFormEventArgs;

public class AbstractFormPlugin {
    /**
     * Own view; Cosmic would supply one.
     */
    private final IFormView view = new IFormView();
    public IFormView getView() { return view; }
    public void preOpenForm(PreOpenFormEventArgs e) { }
    public void beforeBindData(EventObject e) { }
}
