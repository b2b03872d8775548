package t3.utils.export;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import t3.sqlnosql.tosql.SqlType;
import t3.utils.document.FieldNode;
import t3.utils.document.FieldType;

/**
 * The SQL column a document field exports to: the column name and its type.
 */
public class SqlColumnMapping {
    public String name;
    public SqlType type;

    private SqlColumnMapping(String name, SqlType type) {
        this.name = name;
        this.type = type;
    }

    /**
     * The column is named after the field's dotted path, leaving out the document node itself, and
     * typed after the field's type.
     */
    public SqlColumnMapping(FieldNode field) {
        this(((List<FieldNode>)field.getPathNodes()).stream()
                .filter(node -> node.getFieldType() != FieldType.DOCUMENT)
                .map(FieldNode::getName)
                .collect(Collectors.joining(".")), toSqlType(field.getFieldType()));
    }

    /**
     * Containers are stored as text; a type with no SQL counterpart, or none, as VARCHAR.
     */
    static SqlType toSqlType(FieldType fieldType) {
        if (null == fieldType) {
            return SqlType.VARCHAR;
        }
        switch (fieldType) {
            case DOUBLE:
                return SqlType.DOUBLE;
            case INT32:
                return SqlType.INTEGER;
            case INT64:
                return SqlType.BIGINT;
            case DECIMAL128:
                return SqlType.DECIMAL;
            case BOOLEAN:
                return SqlType.BOOLEAN;
            case DATE:
            case TIMESTAMP:
                return SqlType.TIMESTAMP;
            case BINARY:
                return SqlType.BLOB;
            case DOCUMENT:
            case OBJECT:
            case ARRAY:
            case JAVASCRIPT:
            case JAVASCRIPT_WITH_SCOPE:
                return SqlType.TEXT;
            default:
                return SqlType.VARCHAR;
        }
    }

    public Map toMap() {
        Map map = new HashMap();
        map.put("name", name);
        map.put("type", type.name());
        return map;
    }

    public static SqlColumnMapping fromMap(Map map) {
        return new SqlColumnMapping((String)map.get("name"), SqlType.valueOf((String)map.get("type")));
    }

    /**
     * The field's types by their stored names, each with its share of the field's values, the
     * weightiest first. A node holds only its own type, which so has weight 1; a node without a
     * type gives an empty list.
     */
    public static List<Map.Entry<String, Double>> getWeightedTypes(FieldNode field) {
        final List<Map.Entry<String, Double>> result = new ArrayList<>();
        if (null != field.getFieldType()) {
            result.add(new AbstractMap.SimpleImmutableEntry<>(field.getFieldType().getDescription(), 1.0));
        }
        return result;
    }
}
