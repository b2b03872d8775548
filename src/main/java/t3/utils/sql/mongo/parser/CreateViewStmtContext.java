package t3.utils.sql.mongo.parser;

/**
 * CREATE VIEW statement; recognised only, its text is not parsed further.
 */
public class CreateViewStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitCreateViewStmt(this);
    }
}
