package t3.utils.sql.mongo;

import t3.utils.sql.mongo.parser.SqlParser;

/**
 * Translates a SQL SELECT statement into a MongoDB query.
 */
public class SqlQueryParser
{
    /**
     * Throws SqlSyntaxException for text that does not parse, InvalidSqlException for SQL that
     * cannot be translated and UnsupportedSqlException for statements that are not translated;
     * each message gives the line and column.
     */
    public static Query parse(String sql)
    {
        return (Query)new SqlToQueryVisitor(sql).visit(new SqlParser(sql).parse());
    }
}
