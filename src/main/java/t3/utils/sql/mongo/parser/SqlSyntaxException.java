package t3.utils.sql.mongo.parser;

/**
 * A statement that does not follow the grammar. The message gives the line and column (both
 * counted from 1) where reading stopped.
 */
public class SqlSyntaxException extends RuntimeException
{
    public SqlSyntaxException(int line, int column, String message)
    {
        super("Syntax error at line " + line + ", column " + (column + 1) + ": " + message);
    }
}
