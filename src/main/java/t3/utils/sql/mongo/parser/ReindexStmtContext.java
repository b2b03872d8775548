package t3.utils.sql.mongo.parser;

/**
 * REINDEX statement; recognised only, its text is not parsed further.
 */
public class ReindexStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitReindexStmt(this);
    }
}
