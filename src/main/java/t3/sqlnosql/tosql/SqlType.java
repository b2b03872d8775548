package t3.sqlnosql.tosql;

/**
 * The SQL column types a field can be exported to.
 */
public enum SqlType {
    VARCHAR,
    TEXT,
    INTEGER,
    BIGINT,
    DOUBLE,
    DECIMAL,
    BOOLEAN,
    TIMESTAMP,
    BLOB
}
