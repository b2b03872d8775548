package t3.utils.sql.mongo.parser;

import java.util.List;

/**
 * GROUP BY with its expressions and the HAVING clause, if any.
 */
public class GroupByContext extends SqlContext
{
    public List<ExprContext> exprList()
    {
        return getRuleContexts(ExprContext.class);
    }

    public HavingContext having()
    {
        return getRuleContext(HavingContext.class, 0);
    }

    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitGroupBy(this);
    }
}
