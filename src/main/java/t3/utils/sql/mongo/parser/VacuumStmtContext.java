package t3.utils.sql.mongo.parser;

/**
 * VACUUM statement; recognised only, its text is not parsed further.
 */
public class VacuumStmtContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitVacuumStmt(this);
    }
}
