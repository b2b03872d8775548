/*
 * Parse node for HAVING; expr returns its first expression child, or null if it has none.
 */
package t3.utils.sql.mongo.parser;

/**
 * HAVING followed by its condition.
 */
public class HavingContext extends SqlContext
{
    public ExprContext expr()
    {
        return getRuleContext(ExprContext.class, 0);
    }

    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitHaving(this);
    }
}
