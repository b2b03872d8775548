package t3.utils.sql.mongo.parser;

/**
 * PRAGMA statement; recognised only, its text is not parsed further.
 */
public class PragmaStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitPragmaStmt(this);
    }
}
