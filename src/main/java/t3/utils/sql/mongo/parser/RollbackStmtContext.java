package t3.utils.sql.mongo.parser;

/**
 * ROLLBACK statement; recognised only, its text is not parsed further.
 */
public class RollbackStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitRollbackStmt(this);
    }
}
