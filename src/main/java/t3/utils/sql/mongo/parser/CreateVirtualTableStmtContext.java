package t3.utils.sql.mongo.parser;

/**
 * CREATE VIRTUAL TABLE statement; recognised only, its text is not parsed further.
 */
public class CreateVirtualTableStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitCreateVirtualTableStmt(this);
    }
}
