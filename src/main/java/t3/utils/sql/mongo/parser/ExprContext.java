package t3.utils.sql.mongo.parser;

import java.util.List;

import org.antlr.v4.runtime.Token;

/**
 * An expression. Its kind is told by op: a NUMBER or STRING token for a literal, a name token for
 * a column (or, with call set, a function call whose arguments are the operands), "*", or the
 * operator, keyword or ASC/DESC that joins the operands.
 */
public class ExprContext extends SqlContext
{
    public Token op;
    /**
     * For a column or function: the name with its qualifiers, joined with dots.
     */
    public String name;
    public boolean call;

    public List<ExprContext> exprList()
    {
        return getRuleContexts(ExprContext.class);
    }

    public ExprContext expr(int i)
    {
        return getRuleContext(ExprContext.class, i);
    }

    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitExpr(this);
    }
}
