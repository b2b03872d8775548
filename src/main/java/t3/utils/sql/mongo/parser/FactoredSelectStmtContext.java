/*
 * Parse node for one select core with LIMIT; each accessor returns the first child of its type or
 * null, and dispatch calls visitFactoredSelectStmt.
 */
package t3.utils.sql.mongo.parser;

/**
 * One select core followed by a LIMIT clause.
 */
public class FactoredSelectStmtContext extends SqlContext
{
    public SelectCoreContext selectCore()
    {
        return getRuleContext(SelectCoreContext.class, 0);
    }

    public LimitClauseContext limitClause()
    {
        return getRuleContext(LimitClauseContext.class, 0);
    }

    public WhereClauseContext whereClause()
    {
        return getRuleContext(WhereClauseContext.class, 0);
    }

    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitFactoredSelectStmt(this);
    }
}
