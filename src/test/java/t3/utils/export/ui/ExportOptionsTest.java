/*
 * Builds an ExportOptions dialog over a fresh Options object and checks that its widgets write
 * straight into that object, with no OK press needed. Each test creates its own shell and closes
 * the dialog and disposes the shell in finally, so a failed assertion leaves no widgets open.
 */
package t3.utils.export.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import t3.sqlnosql.SqlFormat;

class ExportOptionsTest {

    @Test
    void widgetsWriteIntoTheOptions() {
        Shell shell = new Shell(Display.getDefault());
        ExportOptions.Options options = new ExportOptions.Options();
        ExportOptions dialog = new ExportOptions(shell, options);
        dialog.create();
        try {
            // setSelection sends no event, so Selection is fired by hand for the listener to copy
            // the state into options.checked.
            dialog.checkButton.setSelection(true);
            dialog.checkButton.notifyListeners(SWT.Selection, new Event());
            assertTrue(options.checked);
            // No extra event is sent here because setText itself fires Modify, which is what
            // updates options.text.
            dialog.textField.setText("people");
            assertEquals("people", options.text);

            List<SqlFormat> formats = SqlFormat.availableExportFormats();
            // The combo holds one item per available export format in the same order, so index 1
            // maps to formats.get(1).
            assertEquals(formats.size(), dialog.formatCombo.getItemCount());
            dialog.formatCombo.select(1);
            dialog.formatCombo.notifyListeners(SWT.Selection, new Event());
            assertEquals(formats.get(1), options.format);
        }
        finally {
            dialog.close();
            shell.dispose();
        }
    }

    @Test
    void formatIndexIsClampedIntoTheList() {
        Shell shell = new Shell(Display.getDefault());
        ExportOptions.Options options = new ExportOptions.Options();
        ExportOptions dialog = new ExportOptions(shell, options);
        dialog.create();
        try {
            List<SqlFormat> formats = SqlFormat.availableExportFormats();
            // An extra item makes the index one past the format list selectable; that index maps
            // to the last format, and no selection (index -1) maps to the first.
            dialog.formatCombo.add("past the list");
            dialog.formatCombo.select(formats.size());
            dialog.formatCombo.notifyListeners(SWT.Selection, new Event());
            assertEquals(formats.get(formats.size() - 1), options.format);
            dialog.formatCombo.deselectAll();
            dialog.formatCombo.notifyListeners(SWT.Selection, new Event());
            assertEquals(formats.get(0), options.format);
        }
        finally {
            dialog.close();
            shell.dispose();
        }
    }
}
