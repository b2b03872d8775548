/*
 * Tree node tying a document FieldNode to the SQL column mapping built for it, used to edit and
 * persist how fields export to SQL columns. A root made with a null field has an empty name and no
 * mapping. toMap flattens every descendant into a list keyed by dotted path, fromMap rebuilds the
 * tree from that list, and copy reuses that round trip for the children.
 */
package t3.utils.export.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import t3.dataman.gui.checkbox.CheckState;
import t3.sqlnosql.tosql.SqlType;
import t3.utils.TextUtils;
import t3.utils.document.FieldNode;
import t3.utils.document.FieldType;
import t3.utils.export.SqlColumnMapping;

public class SqlFieldEntry extends FieldTreeEntry {

    private FieldNode field;
    private SqlColumnMapping mapping;

    public SqlFieldEntry(FieldNode field) {
        this(field, false);
    }

    public SqlFieldEntry(FieldNode field, boolean custom) {
        super(CheckState.UNCHECKED, custom);
        // A null field leaves both field and mapping null; the getters then return empty or null
        // values, but setColumnName and setColumnType need a mapping.
        if(null != field){
            this.field = field;
            this.mapping = new SqlColumnMapping(field);
        }
    }

    @Override
    public String getFieldName() {
        if(null == field){
            return "";
        }
        return field.getName();
    }

    @Override
    public String getDisplayName(){
        return getFieldName() + (isCustom() ? " (custom field)" : "");
    }

    public FieldNode getField(){
        return field;
    }

    @Override
    public void setFieldName(String name) {
        if(null == field){
            return;
        }
        field.setName(name);
    }

    /**
     * Compares name, custom flag, check state, type summary, column name and column type; children
     * are not compared, and non-SQL entries never match.
     */
    @Override
    public boolean isSameAs(FieldTreeEntry other) {
        boolean result = false;
        if(other instanceof SqlFieldEntry){
            SqlFieldEntry otherEntry = (SqlFieldEntry)other;
            result = otherEntry.getFieldName().equals(this.getFieldName());
            result = result && otherEntry.isCustom() == this.isCustom();
            result = result && otherEntry.getCheckState() == this.getCheckState();
            result = result && Objects.equals(otherEntry.getFieldName(), this.getFieldName());
            result = result && Objects.equals(otherEntry.getTypeSummary(), this.getTypeSummary());
            result = result && Objects.equals(otherEntry.getColumnName(), this.getColumnName());
            result = result && Objects.equals(otherEntry.getColumnType(), this.getColumnType());
        }
        return result;
    }

    public void setMapping(SqlColumnMapping mapping){
        this.mapping = mapping;
    }

    /**
     * Sorts depth-first: each child's subtree is ordered before this entry's own children, and
     * every child must be a SqlFieldEntry.
     */
    public void sortChildren(Comparator comparator) {
        if(getChildren().isEmpty()){
            return;
        }
        for(final FieldTreeEntry child : (List<FieldTreeEntry>)getChildren()){
            ((SqlFieldEntry)child).sortChildren(comparator);
        }
        getChildren().sort(comparator);
    }

    /**
     * Describes the first entry returned by getWeightedTypes as its key plus the formatted weight
     * in parentheses, or [No Data] when there is none.
     */
    public String getTypeSummary() {
        if(null == field){
            return null;
        }
        return SqlColumnMapping.getWeightedTypes(field).stream()
                .findFirst()
                .map((entry) ->
                        entry.getKey() + " (" + (TextUtils.formatDouble(entry.getValue())) +
                                ")")
                .orElse("[No Data]");
    }

    public SqlColumnMapping getMapping(){
        return mapping;
    }

    public void setColumnName(String name){
        mapping.name = name;
    }

    public String getColumnName(){
        if(null == mapping){
            return "";
        }
        return mapping.name;
    }

    public void setColumnType(SqlType type){
        mapping.type = type;
    }

    public SqlType getColumnType(){
        if(null == mapping){
            return null;
        }
        return mapping.type;
    }

    /**
     * Only descendants are written, not this entry; each record holds its path, type description,
     * checked flag, mapping map and custom flag, so each needs a non-null field and mapping.
     */
    @Override
    public Map toMap() {
        Map result = new HashMap<>();
        result.put("type", "SQLFieldTreeEntry");
        List entries = new ArrayList<>();
        for(final FieldTreeEntry descendant : (List<FieldTreeEntry>)getAllDescendants()){
            if(descendant instanceof SqlFieldEntry) {
                Map treeEntry = new HashMap<>();
                treeEntry.put("path", descendant.getPath());
                treeEntry.put("typeName", ((SqlFieldEntry)descendant).getField().getFieldType().getDescription());
                treeEntry.put("isChecked", descendant.getCheckState() == CheckState.CHECKED);
                treeEntry.put("mapping", ((SqlFieldEntry)descendant).mapping.toMap());
                treeEntry.put("isCustom", descendant.isCustom());
                entries.add(treeEntry);
            }
        }
        result.put("treeEntries", entries);
        return result;
    }

    @Override
    public FieldTreeEntry copy() {
        // Children come from the toMap/fromMap round trip, which yields a fieldless root, so this
        // entry's own state, field and mapping are copied over it afterwards.
        final SqlFieldEntry copy = (SqlFieldEntry)SqlFieldEntry.createFromMap(toMap());
        copy.checkState = this.checkState;
        copy.custom = this.custom;
        copy.field = null == field ? null : field.copyShallow();
        copy.mapping = null == mapping ? null : SqlColumnMapping.fromMap(mapping.toMap());
        copy.setFieldName(this.getFieldName());
        return copy;
    }

    public static SqlFieldEntry fromMap(Map map) {
        SqlFieldEntry root = new SqlFieldEntry(null);
        // Each record's path is walked segment by segment from a fieldless root, reusing existing
        // children; e.g. records a then a.b first create a, then find it and add b under it.
        for(final Map treeEntry : (List<Map>)map.get("treeEntries")){
            SqlFieldEntry current = root;
            for(final String fieldName : Arrays.asList(((String)treeEntry.get("path")).split("\\."))){
                // Empty segments, as from a leading or doubled dot, are skipped.
                if(fieldName.isEmpty()){
                    continue;
                }
                SqlFieldEntry child = (SqlFieldEntry)current.findChild(fieldName);
                // A missing segment is created from the current record's data, so an intermediate
                // node absent from the list takes the flags, mapping and type of its deeper
                // descendant.
                if(null == child){
                    final CheckState checkState = (Boolean)treeEntry
                            .get("isChecked") ? CheckState.CHECKED : CheckState.UNCHECKED;
                    final boolean custom = (Boolean)treeEntry.get("isCustom");
                    final SqlColumnMapping mapping = SqlColumnMapping.fromMap((Map)treeEntry.get("mapping"));
                    final String typeName = (String)treeEntry.get("typeName");
                    final FieldNode childNode = new FieldNode(fieldName, FieldType.fromString(typeName));
                    child = new SqlFieldEntry(childNode, custom);
                    child.setMapping(mapping);
                    child.setCheckState(checkState);
                    current.addChild(child);
                }
                current = child;
            }
        }
        return root;
    }
}
