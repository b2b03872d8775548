/*
 * Holds a constant of any type; a visitor receives it through visitLiteral, and its text is that
 * of its value.
 */
package t3.utils.sql.mongo;

/**
 * A constant value.
 */
public class Literal extends Expression
{
    public Literal(Object value)
    {
        super(value);
    }

    @Override
    void accept(NodeVisitor visitor, Expression main)
    {
        visitor.visitLiteral(this);
    }

    @Override
    public String toString()
    {
        return String.valueOf(getValue());
    }
}
