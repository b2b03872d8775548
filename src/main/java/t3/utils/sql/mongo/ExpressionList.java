/*
 * Wraps a list of expressions as one expression, giving indexed access to it and letting a visitor
 * walk each element in turn.
 */
package t3.utils.sql.mongo;

import java.util.List;

/**
 * A list of expressions (function arguments, FROM, GROUP BY, ORDER BY); its value is the list.
 */
public class ExpressionList extends Expression
{
    public ExpressionList(List expressions)
    {
        super(expressions);
    }

    public List<Expression> getExpressions()
    {
        return (List<Expression>)getValue();
    }

    public boolean isEmpty()
    {
        return getExpressions().isEmpty();
    }

    public int size()
    {
        return getExpressions().size();
    }

    public Expression getExpression(int i)
    {
        return getExpressions().get(i);
    }

    @Override
    void accept(NodeVisitor visitor, Expression main)
    {
        // The list adds no level of nesting: each element is visited with the list's own main, as
        // though it stood in the list's place.
        for (Expression expression : getExpressions()) {
            expression.accept(visitor, main);
        }
    }

    @Override
    public String toString()
    {
        return getValue().toString();
    }
}
