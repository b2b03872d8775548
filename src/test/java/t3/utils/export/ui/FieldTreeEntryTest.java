/*
 * Tests the field tree model with no widgets: SqlFieldEntry trees built over document nodes,
 * CsvFieldEntry trees built from path lists, and the map form both kinds save to and load from.
 * The checks cover path lookup, refused duplicate names, SQL column naming and typing, leaf and
 * checked-leaf listing, sorting, copy and reload round trips, the inputs for which createFromMap
 * answers null, and merging one tree into another. csvMap supplies the saved CSV form so a test
 * can start from bare paths.
 */
package t3.utils.export.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import t3.dataman.gui.checkbox.CheckState;
import t3.sqlnosql.tosql.SqlType;
import t3.utils.document.ContainerNode;
import t3.utils.document.FieldNode;
import t3.utils.document.FieldType;

class FieldTreeEntryTest {

    /** A CSV tree stored as SqlFieldEntry/CsvFieldEntry store it: one map per path. */
    static Map csvMap(String... paths) {
        List entries = new ArrayList();
        for (String path : paths) {
            // Every path is stored unchecked and not custom.
            entries.add(Map.of("path", path, "isChecked", false, "isCustom", false));
        }
        return Map.of("type", "CSVFieldTreeEntry", "treeEntries", entries);
    }

    @Test
    void sqlFieldTree() {
        // The document adds a before d and c before b, but the entries are added d first and c
        // before b, so the order checks below follow the entry tree's addChild order.
        ContainerNode doc = new ContainerNode("", FieldType.DOCUMENT);
        ContainerNode a = new ContainerNode("a", FieldType.OBJECT);
        FieldNode b = new FieldNode("b", FieldType.STRING);
        FieldNode c = new FieldNode("c", FieldType.INT32);
        FieldNode d = new FieldNode("d", FieldType.DOUBLE);
        doc.addChild(a);
        doc.addChild(d);
        a.addChild(c);
        a.addChild(b);
        SqlFieldEntry root = new SqlFieldEntry(doc);
        SqlFieldEntry ae = new SqlFieldEntry(a), be = new SqlFieldEntry(b), ce = new SqlFieldEntry(c), de = new SqlFieldEntry(d);
        assertTrue(root.addChild(de));
        assertTrue(root.addChild(ae));
        assertTrue(ae.addChild(ce));
        assertTrue(ae.addChild(be));
        // A second child named d is refused even though its type differs, so names must be unique
        // among siblings.
        assertFalse(root.addChild(new SqlFieldEntry(new FieldNode("d", FieldType.STRING))));

        assertSame(be, root.findByPath("a.b"));
        assertNull(root.findByPath("a.x"));
        assertEquals("a.b", be.getPath());
        // The column name defaults to the dotted path, and the column type follows the field type:
        // STRING gives VARCHAR and INT32 gives INTEGER.
        assertEquals("a.b", be.getColumnName());
        assertEquals(SqlType.VARCHAR, be.getColumnType());
        assertEquals(SqlType.INTEGER, ce.getColumnType());
        assertEquals("String (1)", be.getTypeSummary());
        assertEquals("[No Data]", new SqlFieldEntry(new FieldNode("n", null)).getTypeSummary());
        // Leaves come depth-first in child order: d, then a's children c and b.
        assertEquals(List.of(de, ce, be), root.getLeafEntries());

        // setCheckState on ae does not reach ce, and ae is not a leaf, so only be is returned.
        ae.setCheckState(CheckState.CHECKED);
        be.setCheckState(CheckState.CHECKED);
        assertEquals(List.of(be), root.getCheckedLeaves());

        // The sort applies at every level: a, d under the root and b, c under a.
        root.sortChildren(Comparator.comparing(FieldTreeEntry::getFieldName));
        assertEquals(List.of(ae, de), root.getChildren());
        assertEquals(List.of(be, ce), ae.getChildren());

        // The column name is changed before saving so the reload shows that it is kept.
        be.setColumnName("b_col");
        SqlFieldEntry loaded = (SqlFieldEntry)FieldTreeEntry.createFromMap(root.toMap());
        SqlFieldEntry copy = (SqlFieldEntry)root.copy();
        for (String path : List.of("a", "a.b", "a.c", "d")) {
            assertTrue(loaded.findByPath(path).isSameAs(root.findByPath(path)), path);
            assertTrue(copy.findByPath(path).isSameAs(root.findByPath(path)), path);
            // copy() builds new entry objects that still count as isSameAs the originals at every
            // path.
            assertNotSame(root.findByPath(path), copy.findByPath(path));
        }
        assertEquals("b_col", ((SqlFieldEntry)loaded.findByPath("a.b")).getColumnName());
        assertEquals(2, loaded.getChildren().size());
        // isSameAs tells apart entries at different paths.
        assertFalse(be.isSameAs(loaded.findByPath("a.c")));
    }

    @Test
    void sqlFromMapSkipsEmptySegmentsAndBadMapsGiveNull() {
        // Empty path segments are dropped, so .a loads as a and a..b as a.b; the mapping gives
        // column type BIGINT and typeName Int64 gives field type INT64.
        Map mapping = Map.of("name", "a.b", "type", "BIGINT");
        Map entry = Map.of("path", "a..b", "typeName", "Int64", "isChecked", true, "isCustom", true, "mapping", mapping);
        Map lead = Map.of("path", ".a", "typeName", "Object", "isChecked", false, "isCustom", false, "mapping", mapping);
        FieldTreeEntry root = FieldTreeEntry.createFromMap(Map.of("type", "SQLFieldTreeEntry", "treeEntries", List.of(lead, entry)));
        assertEquals(1, root.getChildren().size());
        SqlFieldEntry b = (SqlFieldEntry)root.findByPath("a.b");
        assertEquals(CheckState.CHECKED, b.getCheckState());
        assertTrue(b.isCustom());
        assertEquals(SqlType.BIGINT, b.getColumnType());
        assertEquals(FieldType.INT64, b.getField().getFieldType());
        // the loaded root has no field: it has an empty name and copies with its children
        assertEquals("", root.getDisplayName());
        assertTrue(root.copy().findByPath("a.b").isSameAs(b));

        // createFromMap answers null for a null map, a missing type, an unknown type, and an entry
        // whose load fails.
        assertNull(FieldTreeEntry.createFromMap(null));
        assertNull(FieldTreeEntry.createFromMap(Map.of("treeEntries", List.of())));
        assertNull(FieldTreeEntry.createFromMap(Map.of("type", "XMLFieldTreeEntry")));
        // isChecked missing: unboxing fails while loading
        assertNull(FieldTreeEntry.createFromMap(Map.of("type", "SQLFieldTreeEntry", "treeEntries",
                List.of(Map.of("path", "a", "typeName", "String", "isCustom", false, "mapping", mapping)))));
    }

    @Test
    void csvFieldTree() {
        // ..c loses its empty segments and becomes the top-level c, and a.b lands under a, so the
        // root has the children a and c.
        FieldTreeEntry root = FieldTreeEntry.createFromMap(csvMap("a", "a.b", "..c"));
        assertTrue(root instanceof CsvFieldEntry);
        assertEquals(List.of("a", "c"), root.getChildren().stream().map(e -> ((FieldTreeEntry)e).getFieldName()).toList());
        FieldTreeEntry b = root.findByPath("a.b");
        assertEquals("a.b", b.getPath());
        // A second b under a is refused.
        assertFalse(root.findByPath("a").addChild(new CsvFieldEntry("b")));
        CsvFieldEntry x = new CsvFieldEntry("x", true);
        assertTrue(b.addChild(x));
        x.setCheckState(CheckState.CHECKED);
        assertEquals("x (custom field)", x.getDisplayName());
        // Only x is checked; b now has a child, so it is no longer a leaf and the leaves are x and
        // c.
        assertEquals(List.of(x), root.getCheckedLeaves());
        assertEquals(List.of(x, root.findByPath("c")), root.getLeafEntries());
        // Renaming changes where path lookup finds the entry.
        x.setFieldName("y");
        assertSame(x, root.findByPath("a.b.y"));

        FieldTreeEntry loaded = FieldTreeEntry.createFromMap(root.toMap());
        FieldTreeEntry copy = root.copy();
        for (String path : List.of("a", "a.b", "a.b.y", "c")) {
            assertTrue(loaded.findByPath(path).isSameAs(root.findByPath(path)), path);
            assertTrue(copy.findByPath(path).isSameAs(root.findByPath(path)), path);
            assertNotSame(root.findByPath(path), copy.findByPath(path));
        }
        // A detached, non-custom y does not count as the same entry as x.
        assertFalse(x.isSameAs(new CsvFieldEntry("y", false)));
    }

    @Test
    void mergeFromKeepsExistingAndMovesMissingAsCheckedCustom() {
        // target lacks a.n, a.n.m and z, which other has.
        FieldTreeEntry target = FieldTreeEntry.createFromMap(csvMap("a", "a.b"));
        FieldTreeEntry other = FieldTreeEntry.createFromMap(csvMap("a", "a.b", "a.n", "a.n.m", "z"));
        other.findByPath("a.b").setCheckState(CheckState.CHECKED);
        FieldTreeEntry n = other.findByPath("a.n");
        // Entries present in both trees keep target's objects but take other's check state;
        // entries only in other are moved across, not copied, and marked custom and checked.
        target.mergeFrom(other);

        FieldTreeEntry b = target.findByPath("a.b");
        assertEquals(CheckState.CHECKED, b.getCheckState());
        assertFalse(b.isCustom());
        assertSame(n, target.findByPath("a.n"));
        assertNull(other.findByPath("a.n"));
        for (String path : List.of("a.n", "a.n.m", "z")) {
            FieldTreeEntry moved = target.findByPath(path);
            assertTrue(moved.isCustom(), path);
            assertEquals(CheckState.CHECKED, moved.getCheckState(), path);
        }
        // z is moved to the top level of target and reparented there.
        assertSame(target, target.findByPath("z").getParent());
    }
}
