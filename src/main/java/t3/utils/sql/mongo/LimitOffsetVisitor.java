/*
 * Reads a LIMIT clause's expressions through LiteralVisitor and returns them as a Pair of Long
 * limit and offset, either of which may be null.
 */
package t3.utils.sql.mongo;

import org.apache.commons.math3.util.Pair;

import t3.utils.sql.mongo.parser.LimitClauseContext;

/**
 * Retrieve the LIMIT and OFFSET expressions as literal values.
 */
public class LimitOffsetVisitor extends BaseSqlVisitor
{
    public LimitOffsetVisitor(String sql)
    {
        super(sql);
    }

    /**
     * The first expression is the limit. The second, read only when the list has more than one, is
     * the offset. Each must evaluate to a Number and is narrowed with longValue, so expressions 10
     * and 5 give (10L, 5L), and 2.7 would become 2.
     */
    public Pair extractLimitOffset(LimitClauseContext limitOffset)
    {
        LiteralVisitor limitVisitor = new LiteralVisitor(sql);

        Expression limit = (Expression)limitVisitor.visit(limitOffset.expr(0));
        if (limit != null && !(limit.getValue() instanceof Number)) {
            throw new IllegalArgumentException("LIMIT must be a number");
        }

        Expression offset = null;
        if (limitOffset.exprList().size() > 1) {
            limitVisitor = new LiteralVisitor(sql);
            offset = (Expression)limitVisitor.visit(
                    limitOffset.expr(1));
        }

        if (offset != null && !(offset.getValue() instanceof Number)) {
            throw new IllegalArgumentException("OFFSET must be a number");
        }

        return new Pair(limit != null
                ? ((Number)limit.getValue()).longValue()
                : null,
                offset != null
                        ? ((Number)offset.getValue()).longValue()
                        : null);
    }

    @Override
    public Object visitLimitClause(LimitClauseContext stmt)
    {
        return extractLimitOffset(stmt);
    }
}
