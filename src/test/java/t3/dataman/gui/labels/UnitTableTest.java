/*
 * Builds a small SWT table of three job units and checks what each column's label provider shows
 * in each row. A connection is registered in the ConnectionManager singleton before the rows are
 * rendered, so the source column can resolve its name. The finally block disposes the shell and
 * removes that registration, so later tests see neither.
 */
package t3.dataman.gui.labels;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

import t3.dataman.gui.model.IndexedUnitRow;
import t3.dataman.gui.model.ScriptTarget;
import t3.dataman.gui.model.ShellScriptJobUnit;
import t3.utils.connman.ConnectionConfig;
import t3.utils.connman.ConnectionManager;
import t3.utils.export.TargetContainer;
import t3.utils.export.source.ExportSource;

class UnitTableTest {

	@Test
	void unitTableShowsNumberTargetAndSource() {
		UUID conn = UUID.randomUUID();
		// The source column shows this registered name, "Local", as its first level, so the
		// registration has to happen before setInput renders the rows.
		ConnectionManager.getInstance().add(new ConnectionConfig(conn, "Local"));
		Shell shell = new Shell(Display.getDefault());
		try {
			// This unit gets no target, which leaves the first row's target cell empty.
			ShellScriptJobUnit none = ShellScriptJobUnit.create(null, new ExportSource(conn, "shop", "orders"));
			ShellScriptJobUnit invalid = ShellScriptJobUnit.create(null, new ExportSource(conn, "shop", "users"));
			// This container path is never shown: for a target marked invalid, the target column
			// shows the invalid path instead, as the second expected row states.
			ScriptTarget bad = new ScriptTarget(new TargetContainer("file", "/shown/when/valid.txt"));
			bad.setValid(false);
			bad.setInvalidPath("/no/such/dir/users.txt");
			invalid.setTarget(bad);
			ShellScriptJobUnit valid = ShellScriptJobUnit.create(null, new ExportSource(conn, "shop", " "));
			valid.setTarget(new ScriptTarget(new TargetContainer("file", "/tmp/out.txt")));

			TableViewer viewer = new TableViewer(shell, SWT.BORDER);
			new TableViewerColumn(viewer, SWT.NONE).setLabelProvider(new UnitNumberLabelProvider());
			new TableViewerColumn(viewer, SWT.NONE).setLabelProvider(new TargetPathLabelProvider());
			// The styled provider is wrapped so that a TableViewerColumn can use it; its tooltip
			// is checked separately below.
			new TableViewerColumn(viewer, SWT.NONE)
					.setLabelProvider(new DelegatingStyledCellLabelProvider(new StyledUnitLabelProvider()));
			viewer.setContentProvider(ArrayContentProvider.getInstance());
			List<IndexedUnitRow> rows = List.of(new IndexedUnitRow(1, none), new IndexedUnitRow(2, invalid),
					new IndexedUnitRow(3, valid));
			viewer.setInput(rows);

			Table table = viewer.getTable();
			assertEquals(3, table.getItemCount());
			String[][] expected = { { "1", "", "Local > shop > orders" },
					{ "2", "/no/such/dir/users.txt", "Local > shop > users" },
					// a blank collection leaves the second level out
					{ "3", "/tmp/out.txt", "Local > shop" } };
			for (int i = 0; i < 3; i++) {
				for (int col = 0; col < 3; col++) {
					assertEquals(expected[i][col], table.getItem(i).getText(col), "row " + i + " column " + col);
				}
				// For every row, the source column's tooltip has to equal its cell text.
				assertEquals(expected[i][2], viewer.getLabelProvider(2).getToolTipText(rows.get(i)));
			}
		} finally {
			shell.dispose();
			// Removing the entry keeps the shared singleton free of this test's connection.
			ConnectionManager.getInstance().remove(conn);
		}
	}
}
