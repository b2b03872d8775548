package t3.utils.sql.mongo.parser;

/**
 * COMMIT or END statement; recognised only, its text is not parsed further.
 */
public class CommitStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitCommitStmt(this);
    }
}
