package t3.utils.sql.mongo.parser;

/**
 * DELETE with ORDER BY or LIMIT statement; recognised only, its text is not parsed further.
 */
public class DeleteStmtLimitedContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitDeleteStmtLimited(this);
    }
}
