/*
 * Shows the options of a SQL export: a checkbox, a table name field and a format list. Each widget
 * is filled from the given Options object and gets a listener that receives this dialog. The
 * Options object is shared with the caller, so it outlives the dialog.
 */
package t3.utils.export.ui;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import t3.sqlnosql.SqlFormat;

/**
 * The options of a SQL export. Each widget writes into the options as soon as it changes, so the
 * dialog only has a Close button.
 */
public class ExportOptions extends Dialog {

    /**
     * What the options dialog edits: whether to create the table first, the table name and the
     * SQL format.
     */
    public static class Options {
        public boolean checked;
        /**
         * text starts empty rather than null because it is passed to Text.setText, which rejects
         * null.
         */
        public String text = "";
        /**
         * The default is the first available export format, so that list must not be empty when an
         * Options object is made.
         */
        public SqlFormat format = SqlFormat.availableExportFormats().get(0);
    }

    final Options options;
    Button checkButton;
    Text textField;
    Combo formatCombo;

    public ExportOptions(final Shell parentShell, final Options options) {
        super(parentShell);
        this.options = options;
    }

    protected void configureShell(final Shell shell) {
        super.configureShell(shell);
        shell.setText("Export Options");
    }

    protected Control createDialogArea(final Composite parent) {
        final Composite area = (Composite)super.createDialogArea(parent);
        area.setLayout(new GridLayout(2, false));

        this.checkButton = new Button(area, SWT.CHECK);
        this.checkButton.setText("Create the table first");
        this.checkButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        this.checkButton.setSelection(this.options.checked);
        this.checkButton.addSelectionListener(new CheckedSelectionListener(this));

        new Label(area, SWT.NONE).setText("Table name:");
        this.textField = new Text(area, SWT.BORDER);
        this.textField.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        this.textField.setText(this.options.text);
        this.textField.addModifyListener(new TextChangedListener(this));

        new Label(area, SWT.NONE).setText("SQL format:");
        this.formatCombo = new Combo(area, SWT.READ_ONLY);
        for (final SqlFormat format : SqlFormat.availableExportFormats()) {
            this.formatCombo.add(format.getDisplayName());
        }
        // The items follow the order of availableExportFormats, so the format's index there is its
        // item index; a format not in the list gives -1, and nothing is selected.
        this.formatCombo.select(SqlFormat.availableExportFormats().indexOf(this.options.format));
        this.formatCombo.addSelectionListener(new FormatSelectionListener(this));
        return area;
    }

    protected void createButtonsForButtonBar(final Composite parent) {
        // The only button uses OK_ID, so closing returns OK; the changes are already in the
        // options either way.
        this.createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);
    }
}
