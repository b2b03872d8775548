/*
 * Calls FieldTreeController.updateMenu every time the menu is shown, so item states are recomputed
 * before display.
 */
package t3.utils.export.ui;

import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;

class MenuShownListener extends MenuAdapter {
    final FieldTreeController owner;

    MenuShownListener(final FieldTreeController owner) {
        this.owner = owner;
    }

    public void menuShown(final MenuEvent e) {
        this.owner.updateMenu();
    }
}
