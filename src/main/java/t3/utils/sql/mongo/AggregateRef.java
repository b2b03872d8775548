/*
 * Wraps an AggregateFunction so it can sit as a reference in an expression tree. Equality,
 * hashing, text and alias all come from the wrapped function, and visiting dispatches to the
 * visitor's visitAggregateRef.
 */
package t3.utils.sql.mongo;

import java.util.Objects;

/**
 * Reference to an aggregate expression.
 */
public class AggregateRef extends Reference
{
    private AggregateFunction expression;

    public AggregateRef(AggregateFunction expression)
    {
        this.expression = expression;
    }

    /**
     * Two refs are equal exactly when their wrapped functions are equal, which matches hashCode
     * below, so equal refs hash alike.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AggregateRef that = (AggregateRef)o;
        return Objects.equals(expression, that.expression);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(expression);
    }

    @Override
    public String toString()
    {
        return expression.toString();
    }

    public String getAlias()
    {
        return expression.getAlias();
    }

    public AggregateFunction getExpression()
    {
        return expression;
    }

    @Override
    void acceptReference(NodeVisitor visitor, Expression main)
    {
        visitor.visitAggregateRef(this, main);
    }
}
