package t3.utils.sql.mongo.parser;

/**
 * DROP INDEX statement; recognised only, its text is not parsed further.
 */
public class DropIndexStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitDropIndexStmt(this);
    }
}
