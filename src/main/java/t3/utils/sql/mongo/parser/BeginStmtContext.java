package t3.utils.sql.mongo.parser;

/**
 * BEGIN statement; recognised only, its text is not parsed further.
 */
public class BeginStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitBeginStmt(this);
    }
}
