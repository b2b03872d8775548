package t3.utils.sql.mongo.parser;

/**
 * DELETE statement; recognised only, its text is not parsed further.
 */
public class DeleteStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitDeleteStmt(this);
    }
}
