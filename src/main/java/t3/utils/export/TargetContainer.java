/*
 * Holds where a unit's output goes as a fixed type and path pair. It round-trips through a plain
 * map with "type" and "path" keys, and compares by both values. toString shows only the path.
 */
package t3.utils.export;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Where a unit's output goes: a target type (for instance "file") and its path.
 */
public class TargetContainer {
    private final String type;
    private final String path;

    public TargetContainer(String type, String path) {
        this.type = type;
        this.path = path;
    }

    public String getType() {
        return type;
    }

    /**
     * fromMap reads back exactly these two keys; a missing key comes back as null.
     */
    public Map toMap() {
        Map m = new HashMap();
        m.put("type", type);
        m.put("path", path);
        return m;
    }

    public static TargetContainer fromMap(Map map) {
        return new TargetContainer((String) map.get("type"), (String) map.get("path"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TargetContainer other = (TargetContainer) obj;
        // Both parts count, so two targets with the same path but different types are not equal; a
        // null part equals only null.
        return Objects.equals(type, other.type) && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, path);
    }

    /**
     * The path, as shown to the user.
     */
    @Override
    public String toString() {
        return path;
    }
}
