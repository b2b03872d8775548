package t3.utils.sql.mongo.parser;

/**
 * DROP TRIGGER statement; recognised only, its text is not parsed further.
 */
public class DropTriggerStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitDropTriggerStmt(this);
    }
}
