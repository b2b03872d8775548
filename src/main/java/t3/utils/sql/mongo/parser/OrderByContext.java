package t3.utils.sql.mongo.parser;

import java.util.List;

/**
 * ORDER BY with its terms. A term given ASC or DESC is an expression whose operator is that keyword.
 */
public class OrderByContext extends SqlContext
{
    public List<ExprContext> exprList()
    {
        return getRuleContexts(ExprContext.class);
    }

    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitOrderBy(this);
    }
}
