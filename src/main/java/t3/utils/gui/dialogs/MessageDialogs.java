package t3.utils.gui.dialogs;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Message boxes. They are JFace dialogs, real SWT shells, modal to the given shell.
 */
public class MessageDialogs {

    private MessageDialogs() {
    }

    /**
     * Shows an information message and waits until the user closes it.
     */
    public static void showMessage(final Shell shell, final String title, final String message) {
        MessageDialog.openInformation(shell, title, message);
    }
}
