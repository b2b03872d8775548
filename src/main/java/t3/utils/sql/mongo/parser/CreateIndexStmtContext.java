package t3.utils.sql.mongo.parser;

/**
 * CREATE INDEX statement; recognised only, its text is not parsed further.
 */
public class CreateIndexStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitCreateIndexStmt(this);
    }
}
