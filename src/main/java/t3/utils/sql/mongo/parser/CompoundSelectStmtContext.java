/*
 * Parse node for select cores joined by compound operators; each accessor looks up child rule
 * contexts of one type, and dispatch sends the node to visitCompoundSelectStmt.
 */
package t3.utils.sql.mongo.parser;

import java.util.List;

/**
 * Select cores joined by compound operators (UNION, INTERSECT, EXCEPT), with the LIMIT clause.
 */
public class CompoundSelectStmtContext extends SqlContext
{
    public List<SelectCoreContext> selectCoreList()
    {
        return getRuleContexts(SelectCoreContext.class);
    }

    public SelectCoreContext selectCore(int i)
    {
        // i counts only select-core children, so 0 is the first core; an index out of range gives
        // null.
        return getRuleContext(SelectCoreContext.class, i);
    }

    public LimitClauseContext limitClause()
    {
        // Returns the first child of this type, or null when the clause is absent.
        return getRuleContext(LimitClauseContext.class, 0);
    }

    public WhereClauseContext whereClause()
    {
        return getRuleContext(WhereClauseContext.class, 0);
    }

    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitCompoundSelectStmt(this);
    }
}
