/*
 * Turns each expression node of the parse tree into an Expression: numbers, strings, column names,
 * function calls and operators, whose operands are built by visiting their nodes recursively. The
 * references flag, shared across the whole recursion, makes columns and aggregates into references
 * to the grouped result; call clears it for function arguments and restores it afterwards. A
 * failure at any node is raised as a query exception placed at that node.
 */
package t3.utils.sql.mongo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import t3.utils.sql.mongo.parser.ExprContext;
import t3.utils.sql.mongo.parser.SqlLexer;

/**
 * Builds an expression from its parse tree. DATE(...) and ISODATE(...) become date literals,
 * COUNT, AVG and STDEV aggregates.
 */
public class ExpressionVisitor extends BaseSqlVisitor
{
    /**
     * When set, columns and aggregates become references to the grouped result (ColumnRef,
     * AggregateRef), as a condition on groups needs.
     */
    protected boolean references = false;

    public ExpressionVisitor(String sql)
    {
        super(sql);
    }

    /**
     * An error is reported at the expression that raised it.
     */
    @Override
    public Object visitExpr(ExprContext ctx)
    {
        try {
            // A failure anywhere in build, nested visitExpr calls included, goes through
            // toQueryException; an InvalidSqlException from a deeper node is rethrown unchanged,
            // so the message points at the innermost expression.
            return build(ctx);
        }
        catch (Exception e) {
            throw toQueryException(ctx, e);
        }
    }

    private Expression build(ExprContext ctx)
    {
        switch (ctx.op.getType()) {
        case SqlLexer.NUMBER:
            return new NumberLiteral(ctx.op.getText());
        case SqlLexer.STRING:
            return new StringLiteral(ctx.op.getText());
        case SqlLexer.IDENTIFIER:
        case SqlLexer.QUOTED:
            if (ctx.call) {
                return call(ctx);
            }
            // The text is cut from the SQL between the node's first and last characters, so it
            // keeps the identifier exactly as written, quotes included; Identifier.equals compares
            // this text, while matches compares the parsed name.
            Identifier id = new Identifier(ctx.name, sql.substring(ctx.start.getStartIndex(), ctx.stop.getStopIndex() + 1));
            return references ? new ColumnRef(id) : id;
        default:
            break;
        }
        // A '*' token that is neither a literal nor a name becomes a Wildcard, as in COUNT(*).
        if (ctx.op.getText().equals("*")) {
            return new Wildcard();
        }

        String operator = ctx.op.getText().toUpperCase(Locale.ROOT);
        // Both spellings map to one form, so translators see only = and !=; for example, a <> 1
        // gives operator != with operands a and 1.
        operator = operator.equals("==") ? "=" : operator.equals("<>") ? "!=" : operator;
        return new OperatorExpression(operator, new ExpressionList(visitAll(ctx.exprList())));
    }

    private List<Expression> visitAll(List<ExprContext> contexts)
    {
        List<Expression> result = new ArrayList<>();
        for (ExprContext context : contexts) {
            result.add((Expression)visit(context));
        }
        return result;
    }

    private Expression call(ExprContext ctx)
    {
        // Arguments are plain expressions, also in a condition on groups.
        boolean saved = references;
        // The finally restores the flag even when an argument fails, so a HAVING visit keeps its
        // mode for the rest of the condition.
        references = false;
        ExpressionList args;
        try {
            args = new ExpressionList(visitAll(ctx.exprList()));
        }
        finally {
            references = saved;
        }

        String function = ctx.name.toUpperCase(Locale.ROOT);
        // DATE and ISODATE return before the argument count check, so the rules for their
        // arguments lie with DateLiteral.
        if (function.equals("DATE")) {
            return DateLiteral.fromDateArgs(args);
        }
        else if (function.equals("ISODATE")) {
            return DateLiteral.fromIsoArgs(args);
        }
        else if (!function.equals("COUNT") && !function.equals("AVG") && !function.equals("STDEV")) {
            throw new IllegalArgumentException("Unknown function " + ctx.name);
        }
        else if (args.size() != 1) {
            throw new IllegalArgumentException(function + " takes one argument");
        }

        Expression arg = args.getExpression(0);
        // The checks above leave only COUNT, AVG or STDEV here, so the last branch is STDEV; for
        // example, avg(age) in HAVING gives an AggregateRef wrapping an AvgAggregate of age.
        AggregateFunction aggregate = function.equals("COUNT") ? new CountAggregate(arg)
                : function.equals("AVG") ? new AvgAggregate(arg)
                : new StdDevAggregate(arg);
        return references ? new AggregateRef(aggregate) : aggregate;
    }
}
