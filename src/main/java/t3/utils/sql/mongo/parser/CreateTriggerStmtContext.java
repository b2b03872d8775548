package t3.utils.sql.mongo.parser;

/**
 * CREATE TRIGGER statement; recognised only, its text is not parsed further.
 */
public class CreateTriggerStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitCreateTriggerStmt(this);
    }
}
