/*
 * Builds an expression as its parent does, then rejects any result that is not a Literal.
 */
package t3.utils.sql.mongo;

import t3.utils.sql.mongo.parser.ExprContext;

/**
 * Builds an expression that must be a constant.
 */
public class LiteralVisitor extends ExpressionVisitor
{
    public LiteralVisitor(String sql)
    {
        super(sql);
    }

    @Override
    public Object visitExpr(ExprContext ctx)
    {
        Object value = super.visitExpr(ctx);
        // Nested operands pass through this override too, so an operator over constants fails at
        // the operator itself.
        if (!(value instanceof Literal)) {
            throw new InvalidSqlException(new ParseErrorContext(this, ctx, "A constant value is expected"));
        }
        return value;
    }
}
