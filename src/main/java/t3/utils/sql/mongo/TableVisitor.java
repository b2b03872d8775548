package t3.utils.sql.mongo;

import java.util.ArrayList;
import java.util.List;

import t3.utils.sql.mongo.parser.ExprContext;
import t3.utils.sql.mongo.parser.TableListContext;

/**
 * Gives the tables of a FROM clause as a list of identifiers.
 */
public class TableVisitor extends ExpressionVisitor
{
    public TableVisitor(String sql)
    {
        super(sql);
    }

    @Override
    public Object visitTableList(TableListContext ctx)
    {
        List<Expression> tables = new ArrayList<>();
        for (ExprContext table : ctx.exprList()) {
            tables.add((Expression)visit(table));
        }
        return tables;
    }
}
