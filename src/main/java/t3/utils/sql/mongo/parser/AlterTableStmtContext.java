package t3.utils.sql.mongo.parser;

/**
 * ALTER TABLE statement; recognised only, its text is not parsed further.
 */
public class AlterTableStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitAlterTableStmt(this);
    }
}
