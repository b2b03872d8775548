package t3.utils.sql.mongo.parser;

/**
 * SAVEPOINT statement; recognised only, its text is not parsed further.
 */
public class SavepointStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitSavepointStmt(this);
    }
}
