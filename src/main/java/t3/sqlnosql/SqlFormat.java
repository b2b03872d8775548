package t3.sqlnosql;

import java.util.List;

/**
 * The SQL dialects an export can write its statements in.
 */
public enum SqlFormat {
    MYSQL("MySQL"),
    POSTGRESQL("PostgreSQL"),
    SQL_SERVER("SQL Server"),
    ORACLE("Oracle");

    private final String displayName;

    SqlFormat(final String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * The formats an export offers, in the order a chooser lists them; never empty.
     */
    public static List<SqlFormat> availableExportFormats() {
        return List.of(values());
    }
}
