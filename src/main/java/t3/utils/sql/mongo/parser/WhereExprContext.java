/*
 * Holds the WHERE condition; SqlParser gives it one ExprContext child, the whole tree that expr()
 * returns.
 */
package t3.utils.sql.mongo.parser;

/**
 * The condition of a WHERE clause.
 */
public class WhereExprContext extends SqlContext
{
    public ExprContext expr()
    {
        return getRuleContext(ExprContext.class, 0);
    }

    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitWhereExpr(this);
    }
}
