/*
 * Parse node for LIMIT with an optional OFFSET; expr(i) is the i-th expression child, or null when
 * there is none at i.
 */
package t3.utils.sql.mongo.parser;

import java.util.List;

/**
 * LIMIT expr [OFFSET expr].
 */
public class LimitClauseContext extends SqlContext
{
    public List<ExprContext> exprList()
    {
        return getRuleContexts(ExprContext.class);
    }

    public ExprContext expr(int i)
    {
        return getRuleContext(ExprContext.class, i);
    }

    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitLimitClause(this);
    }
}
