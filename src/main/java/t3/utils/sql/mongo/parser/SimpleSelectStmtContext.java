package t3.utils.sql.mongo.parser;

/**
 * A SELECT that is one select core and nothing more (no WITH, compound operator or LIMIT).
 */
public class SimpleSelectStmtContext extends SelectCoreContext
{
    SimpleSelectStmtContext(SelectCoreContext core)
    {
        start = core.start;
        stop = core.stop;
        distinct = core.distinct;
        if (core.children != null) {
            for (Object child : core.children) {
                SqlParser.add(this, (SqlContext)child);
            }
        }
    }

    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitSimpleSelectStmt(this);
    }
}
