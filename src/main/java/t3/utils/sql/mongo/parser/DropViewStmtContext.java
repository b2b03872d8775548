package t3.utils.sql.mongo.parser;

/**
 * DROP VIEW statement; recognised only, its text is not parsed further.
 */
public class DropViewStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitDropViewStmt(this);
    }
}
