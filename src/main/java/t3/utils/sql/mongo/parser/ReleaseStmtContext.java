package t3.utils.sql.mongo.parser;

/**
 * RELEASE statement; recognised only, its text is not parsed further.
 */
public class ReleaseStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitReleaseStmt(this);
    }
}
