package t3.utils.sql.mongo.parser;

/**
 * INSERT or REPLACE statement; recognised only, its text is not parsed further.
 */
public class InsertStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitInsertStmt(this);
    }
}
