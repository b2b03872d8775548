package t3.utils.sql.mongo.parser;

import java.util.List;

/**
 * A SELECT that starts with a WITH clause: the clause, the select cores with the compound
 * operators between them, and the LIMIT clause.
 */
public class SelectStmtContext extends SqlContext
{
    public WithClauseContext withClause()
    {
        return getRuleContext(WithClauseContext.class, 0);
    }

    public List<SelectCoreContext> selectCoreList()
    {
        return getRuleContexts(SelectCoreContext.class);
    }

    public SelectCoreContext selectCore(int i)
    {
        return getRuleContext(SelectCoreContext.class, i);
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
        return visitor.visitSelectStmt(this);
    }
}
