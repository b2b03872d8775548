/*
 * Node for WHERE and its condition; SqlParser.selectCore gives it one WhereExprContext child.
 */
package t3.utils.sql.mongo.parser;

/**
 * WHERE followed by its condition.
 */
public class WhereClauseContext extends SqlContext
{
    public WhereExprContext whereExpr()
    {
        return getRuleContext(WhereExprContext.class, 0);
    }

    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitWhereClause(this);
    }
}
