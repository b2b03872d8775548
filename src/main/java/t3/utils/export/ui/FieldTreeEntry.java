/*
 * Base node of the export field tree, holding a check state, a custom flag, an expanded flag and
 * an ordered child list with a back-link to the parent. Children are keyed by field name within
 * one parent, and dotted paths built from those names let findByPath and mergeFrom match nodes
 * across two trees. Subclasses supply the name, copying, comparison and serialization, and
 * createFromMap picks the subclass from the map's type key.
 */
package t3.utils.export.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.pmw.tinylog.Logger;

import t3.dataman.gui.checkbox.CheckState;

public abstract class FieldTreeEntry {
    protected CheckState checkState;
    protected boolean custom;
    private FieldTreeEntry parent;
    /**
     * Child entries in display order; getChildren hands out this same list, so callers can reorder
     * or remove from it directly.
     */
    private List children;
    private boolean expanded;

    public FieldTreeEntry(final CheckState checkState, final boolean custom) {
        this.expanded = false;
        this.children = new ArrayList();
        this.checkState = checkState;
        this.custom = custom;
    }

    public abstract FieldTreeEntry copy();

    public FieldTreeEntry getRoot() {
        if (null == this.parent) {
            return this;
        }
        return this.parent.getRoot();
    }

    public abstract void setFieldName(final String name);

    public abstract String getFieldName();

    public CheckState getCheckState() {
        return this.checkState;
    }

    public void setCheckState(final CheckState state) {
        this.checkState = state;
    }

    public boolean isCustom() {
        return this.custom;
    }

    public void setCustom(final boolean custom) {
        this.custom = custom;
    }

    /**
     * Rejects a child whose name already exists here, returning false and leaving the tree
     * unchanged; otherwise the child is detached from any former parent first so it is never
     * listed under two parents.
     */
    public boolean addChild(final FieldTreeEntry child) {
        if (this.findChild(child.getFieldName()) != null) {
            return false;
        }
        child.detach();
        this.children.add(child);
        child.parent = this;
        return true;
    }

    /**
     * Unlike addChild, this skips the duplicate-name check; passing the current parent again does
     * nothing.
     */
    public void setParent(final FieldTreeEntry parent) {
        if (parent == this.parent) {
            return;
        }
        if (this.parent != null) {
            this.parent.getChildren().remove(this);
        }
        this.parent = parent;
        parent.getChildren().add(this);
    }

    public void detach() {
        if (this.parent != null) {
            this.parent.getChildren().remove(this);
            this.parent = null;
        }
    }

    public List getChildren() {
        return this.children;
    }

    public FieldTreeEntry findChild(final String fieldName) {
        for (final FieldTreeEntry child : (List<FieldTreeEntry>)this.getChildren()) {
            if (child.getFieldName().equals(fieldName)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Splits the path on dots and follows one child per segment, e.g. a.b finds child a and then
     * its child b; any missing segment yields null.
     */
    public FieldTreeEntry findByPath(final String path) {
        FieldTreeEntry node = this;
        for (final String pathPart : Arrays.stream(path.split("\\.")).toList()) {
            node = node.findChild(pathPart);
            if (null == node) {
                return null;
            }
        }
        return node;
    }

    /**
     * Returns descendants in pre-order: each child comes before its own subtree.
     */
    public List getAllDescendants() {
        final List result = new ArrayList();
        for (final FieldTreeEntry child : (List<FieldTreeEntry>)this.getChildren()) {
            result.add(child);
            result.addAll(child.getAllDescendants());
        }
        return result;
    }

    public List getLeafEntries() {
        final List result = new ArrayList();
        for (final FieldTreeEntry child : (List<FieldTreeEntry>)this.getChildren()) {
            if (!child.hasChildren()) {
                result.add(child);
            }
            else {
                result.addAll(child.getLeafEntries());
            }
        }
        return result;
    }

    /**
     * Recurses into every child, collecting only checked entries that have no children; checked
     * parents themselves are not included.
     */
    public List getCheckedLeaves() {
        final List result = new ArrayList();
        for (final FieldTreeEntry child : (List<FieldTreeEntry>)this.getChildren()) {
            if (child.getCheckState() == CheckState.CHECKED && !child.hasChildren()) {
                result.add(child);
            }
            result.addAll(child.getCheckedLeaves());
        }
        return result;
    }

    public FieldTreeEntry getParent() {
        return this.parent;
    }

    public boolean hasChildren() {
        return !this.children.isEmpty();
    }

    /**
     * A parent with a blank name, such as a root without a field, adds no prefix, so a child of
     * such a root has path a and its child has a.b.
     */
    public String getPath() {
        return ((this.parent != null && !this.parent.getFieldName().isBlank()) ? (this.parent.getPath() + ".") : "") + this.getFieldName();
    }

    public String getDisplayName() {
        return this.getFieldName() + (this.isCustom() ? " (custom field)" : "");
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpanded(final boolean expanded) {
        this.expanded = expanded;
    }

    public abstract Map toMap();

    public abstract boolean isSameAs(final FieldTreeEntry other);

    /**
     * Returns null for a null map, and also logs and returns null when the type key is missing,
     * null or unknown, or when the subclass loader throws.
     */
    public static FieldTreeEntry createFromMap(final Map map) {
        if (null == map) {
            return null;
        }
        FieldTreeEntry result = null;
        try {
            if (!map.containsKey("type")) {
                throw new IllegalStateException();
            }
            final String type = (String)map.get("type");
            if (null == type) {
                throw new IllegalStateException();
            }
            if (type.equals("CSVFieldTreeEntry")) {
                result = CsvFieldEntry.fromMap(map);
            }
            else {
                if (!type.equals("SQLFieldTreeEntry")) {
                    throw new IllegalStateException(type);
                }
                result = SqlFieldEntry.fromMap(map);
            }
        }
        catch (Exception e) {
            Logger.error(e, "Failed to load tree entry");
        }
        return result;
    }

    // Existing entries take the other check state; missing ones are moved here as checked custom entries.
    public void mergeFrom(final FieldTreeEntry other) {
        // getAllDescendants returns a fresh pre-order list, so detaching entries from other does
        // not disturb the loop, and each parent has already been matched or moved before its
        // children are reached.
        for (final FieldTreeEntry otherEntry : (List<FieldTreeEntry>)other.getAllDescendants()) {
            final FieldTreeEntry treeEntry = this.findByPath(otherEntry.getPath());
            if (null != treeEntry) {
                treeEntry.setCheckState(otherEntry.getCheckState());
            }
            else {
                FieldTreeEntry parent;
                // Direct children of other's root attach to this entry; deeper ones attach to the
                // node found at their parent's path in this tree.
                if (otherEntry.getParent() == otherEntry.getRoot()) {
                    parent = this;
                }
                else {
                    parent = this.findByPath(otherEntry.getParent().getPath());
                }
                otherEntry.detach();
                parent.addChild(otherEntry);
                otherEntry.setCustom(true);
                otherEntry.setCheckState(CheckState.CHECKED);
                // The moved subtree is marked custom and checked throughout, not only at its top.
                for (final FieldTreeEntry child : (List<FieldTreeEntry>)otherEntry.getAllDescendants()) {
                    child.setCustom(true);
                    child.setCheckState(CheckState.CHECKED);
                }
            }
        }
    }
}
