package t3.utils.sql.mongo.parser;

/**
 * ANALYZE statement; recognised only, its text is not parsed further.
 */
public class AnalyzeStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitAnalyzeStmt(this);
    }
}
