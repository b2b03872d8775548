/*
 * Sets which tree context-menu actions are enabled each time the menu opens, based on the dialog's
 * refreshed selection and its editing flag.
 */
package t3.utils.export.ui;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;

import t3.utils.gui.ActionItem;

class MenuEnableListener extends MenuAdapter {
    final ExportDialog owner;
    final ActionItem addItem;
    final ActionItem deleteItem;
    final ActionItem moveUpItem;
    final ActionItem moveDownItem;
    final ActionItem expandItem;
    final ActionItem collapseItem;

    MenuEnableListener(final ExportDialog owner, final ActionItem addItem, final ActionItem deleteItem, final ActionItem moveUpItem, final ActionItem moveDownItem, final ActionItem expandItem, final ActionItem collapseItem) {
        this.owner = owner;
        this.addItem = addItem;
        this.deleteItem = deleteItem;
        this.moveUpItem = moveUpItem;
        this.moveDownItem = moveDownItem;
        this.expandItem = expandItem;
        this.collapseItem = collapseItem;
    }

    public void menuShown(final MenuEvent e) {
        // Refreshing first makes the checks below use the current selection rather than an earlier
        // one.
        this.owner.refreshSelection();
        final IStructuredSelection selection = this.owner.getStructuredSelection();
        // With no selection object at all, the items keep whatever enabled state they had.
        if (null == selection) {
            return;
        }
        // While editing or with nothing selected, only Add can be enabled, and only when not
        // editing.
        if (selection.isEmpty() || this.owner.editing) {
            this.addItem.setEnabled(!this.owner.editing);
            this.deleteItem.setEnabled(false);
            this.moveUpItem.setEnabled(false);
            this.moveDownItem.setEnabled(false);
            this.expandItem.setEnabled(false);
            this.collapseItem.setEnabled(false);
            return;
        }
        final FieldTreeEntry entry = (FieldTreeEntry)selection.getFirstElement();
        final FieldTreeEntry parent = entry.getParent();
        this.addItem.setEnabled(true);
        this.deleteItem.setEnabled(this.owner.canDelete());
        // Move checks use the first selected entry's position among its siblings; e.g. index 1
        // with 2 selected and 4 siblings enables move down since 1+2<4, but with 3 siblings it is
        // disabled.
        this.moveUpItem.setEnabled(parent.getChildren().indexOf(entry) > 0);
        this.moveDownItem.setEnabled(parent.getChildren().indexOf(entry) + selection.size() < parent.getChildren().size());
        this.expandItem.setEnabled(true);
        this.collapseItem.setEnabled(true);
    }
}
