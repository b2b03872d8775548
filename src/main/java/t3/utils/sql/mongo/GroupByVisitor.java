package t3.utils.sql.mongo;

import java.util.ArrayList;
import java.util.List;

import t3.utils.sql.mongo.parser.ExprContext;
import t3.utils.sql.mongo.parser.GroupByContext;
import t3.utils.sql.mongo.parser.HavingContext;

/**
 * Builds the GROUP BY list, and the HAVING condition, whose columns and aggregates are references
 * to the grouped result.
 */
public class GroupByVisitor extends ExpressionVisitor
{
    public GroupByVisitor(String sql)
    {
        super(sql);
    }

    @Override
    public Object visitGroupBy(GroupByContext ctx)
    {
        List<Expression> columns = new ArrayList<>();
        for (ExprContext column : ctx.exprList()) {
            columns.add((Expression)visit(column));
        }
        return new ExpressionList(columns);
    }

    @Override
    public Object visitHaving(HavingContext ctx)
    {
        references = true;
        try {
            return visit(ctx.expr());
        }
        finally {
            references = false;
        }
    }
}
