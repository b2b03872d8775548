package t3.utils.sql.mongo.parser;

/**
 * DROP TABLE statement; recognised only, its text is not parsed further.
 */
public class DropTableStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitDropTableStmt(this);
    }
}
