package t3.utils.sql.mongo.parser;

import java.util.List;

import org.antlr.v4.runtime.Token;

/**
 * SELECT [DISTINCT | ALL] columns [FROM table] [WHERE expr] [GROUP BY exprs [HAVING expr]]
 * [ORDER BY terms]. The selected columns are the expressions held directly.
 */
public class SelectCoreContext extends SqlContext
{
    /**
     * The DISTINCT keyword, or null.
     */
    Token distinct;

    public Token distinct()
    {
        return distinct;
    }

    public List<ExprContext> exprList()
    {
        return getRuleContexts(ExprContext.class);
    }

    public TableListContext tableList()
    {
        return getRuleContext(TableListContext.class, 0);
    }

    public WhereExprContext whereExpr()
    {
        WhereClauseContext where = getRuleContext(WhereClauseContext.class, 0);
        return where != null ? where.whereExpr() : null;
    }

    public GroupByContext groupBy()
    {
        return getRuleContext(GroupByContext.class, 0);
    }

    public OrderByContext orderBy()
    {
        return getRuleContext(OrderByContext.class, 0);
    }

    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitSelectCore(this);
    }
}
