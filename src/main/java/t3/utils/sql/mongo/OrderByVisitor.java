/*
 * Turns each ORDER BY term into an expression, so that every entry of the resulting list is an ASC
 * or DESC operator over a single operand.
 */
package t3.utils.sql.mongo;

import java.util.ArrayList;
import java.util.List;

import t3.utils.sql.mongo.parser.ExprContext;
import t3.utils.sql.mongo.parser.OrderByContext;

/**
 * Builds the ORDER BY list: one ASC or DESC operator expression per term, ASC when not given.
 */
public class OrderByVisitor extends ExpressionVisitor
{
    public OrderByVisitor(String sql)
    {
        super(sql);
    }

    @Override
    public Object visitOrderBy(OrderByContext ctx)
    {
        List<Expression> terms = new ArrayList<>();
        for (ExprContext term : ctx.exprList()) {
            Expression expr = (Expression)visit(term);
            // A term already marked ASC or DESC is kept as it is; any other term, such as plain
            // age, is wrapped as ASC over age.
            if (!(expr instanceof OperatorExpression)
                    || !((OperatorExpression)expr).getOperator().matches("ASC|DESC")) {
                expr = new OperatorExpression("ASC", new ExpressionList(List.of(expr)));
            }
            terms.add(expr);
        }
        return new ExpressionList(terms);
    }
}
