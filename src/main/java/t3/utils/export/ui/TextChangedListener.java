/*
 * Copies the text field's content into options.text on every modification, keeping the options in
 * step with each edit.
 */
package t3.utils.export.ui;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class TextChangedListener implements ModifyListener {
    final ExportOptions owner;

    TextChangedListener(final ExportOptions owner) {
        this.owner = owner;
    }

    public void modifyText(final ModifyEvent e) {
        this.owner.options.text = this.owner.textField.getText();
    }
}
