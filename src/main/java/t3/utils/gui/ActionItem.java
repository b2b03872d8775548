package t3.utils.gui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * A push item of a menu that runs its action when chosen.
 */
public class ActionItem {
    private final MenuItem item;

    public ActionItem(final Menu menu, final String text, final Runnable action) {
        this.item = new MenuItem(menu, SWT.PUSH);
        this.item.setText(text);
        this.item.addListener(SWT.Selection, e -> action.run());
    }

    public void setEnabled(final boolean enabled) {
        this.item.setEnabled(enabled);
    }
}
