package t3.utils.sql.mongo.parser;

/**
 * CREATE TABLE statement; recognised only, its text is not parsed further.
 */
public class CreateTableStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitCreateTableStmt(this);
    }
}
