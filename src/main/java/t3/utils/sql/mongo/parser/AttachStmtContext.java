package t3.utils.sql.mongo.parser;

/**
 * ATTACH statement; recognised only, its text is not parsed further.
 */
public class AttachStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitAttachStmt(this);
    }
}
