package t3.utils.sql.mongo.parser;

import java.util.List;

/**
 * The FROM clause: the name of the table (collection).
 */
public class TableListContext extends SqlContext
{
    public List<ExprContext> exprList()
    {
        return getRuleContexts(ExprContext.class);
    }

    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitTableList(this);
    }
}
