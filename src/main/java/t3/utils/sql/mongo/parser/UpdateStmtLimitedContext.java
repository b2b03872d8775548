package t3.utils.sql.mongo.parser;

/**
 * UPDATE with ORDER BY or LIMIT statement; recognised only, its text is not parsed further.
 */
public class UpdateStmtLimitedContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitUpdateStmtLimited(this);
    }
}
