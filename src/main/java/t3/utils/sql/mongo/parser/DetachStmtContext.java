package t3.utils.sql.mongo.parser;

/**
 * DETACH statement; recognised only, its text is not parsed further.
 */
public class DetachStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitDetachStmt(this);
    }
}
