package t3.utils.export.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import t3.dataman.gui.checkbox.CheckState;

/**
 * Tree entry for the CSV export: a field name only. A root is named "".
 */
public class CsvFieldEntry extends FieldTreeEntry {

    private String fieldName;

    public CsvFieldEntry(String fieldName) {
        this(fieldName, false);
    }

    public CsvFieldEntry(String fieldName, boolean custom) {
        super(CheckState.UNCHECKED, custom);
        this.fieldName = fieldName;
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }

    @Override
    public void setFieldName(String name) {
        this.fieldName = name;
    }

    /**
     * Only another CsvFieldEntry can match, and only if name, custom flag and check state are
     * equal.
     */
    @Override
    public boolean isSameAs(FieldTreeEntry other) {
        if(!(other instanceof CsvFieldEntry)){
            return false;
        }
        return other.getFieldName().equals(this.getFieldName())
                && other.isCustom() == this.isCustom()
                && other.getCheckState() == this.getCheckState();
    }

    /**
     * Copies this entry and its subtree; the copy has no parent.
     */
    @Override
    public FieldTreeEntry copy() {
        final CsvFieldEntry copy = new CsvFieldEntry(fieldName, custom);
        copy.checkState = this.checkState;
        for(final FieldTreeEntry child : (List<FieldTreeEntry>)getChildren()){
            copy.addChild(child.copy());
        }
        return copy;
    }

    /**
     * Stores the subtree flat, one map per descendant keyed by its dotted path, as
     * SqlFieldEntry does.
     */
    @Override
    public Map toMap() {
        Map result = new HashMap<>();
        result.put("type", "CSVFieldTreeEntry");
        List entries = new ArrayList<>();
        for(final FieldTreeEntry descendant : (List<FieldTreeEntry>)getAllDescendants()){
            Map treeEntry = new HashMap<>();
            treeEntry.put("path", descendant.getPath());
            treeEntry.put("isChecked", descendant.getCheckState() == CheckState.CHECKED);
            treeEntry.put("isCustom", descendant.isCustom());
            entries.add(treeEntry);
        }
        result.put("treeEntries", entries);
        return result;
    }

    /**
     * Builds a root named "" and walks each dotted path, reusing entries that exist and creating
     * missing ones. Empty segments are skipped.
     */
    public static CsvFieldEntry fromMap(Map map) {
        CsvFieldEntry root = new CsvFieldEntry("");
        for(final Map treeEntry : (List<Map>)map.get("treeEntries")){
            CsvFieldEntry current = root;
            for(final String fieldName : Arrays.asList(((String)treeEntry.get("path")).split("\\."))){
                if(fieldName.isEmpty()){
                    continue;
                }
                CsvFieldEntry child = (CsvFieldEntry)current.findChild(fieldName);
                if(null == child){
                    child = new CsvFieldEntry(fieldName, (Boolean)treeEntry.get("isCustom"));
                    child.setCheckState((Boolean)treeEntry.get("isChecked") ? CheckState.CHECKED : CheckState.UNCHECKED);
                    current.addChild(child);
                }
                current = child;
            }
        }
        return root;
    }
}
