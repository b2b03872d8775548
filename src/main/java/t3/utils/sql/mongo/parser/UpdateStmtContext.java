package t3.utils.sql.mongo.parser;

/**
 * UPDATE statement; recognised only, its text is not parsed further.
 */
public class UpdateStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitUpdateStmt(this);
    }
}
