package t3.utils.sql.mongo;

/**
 * A node of the expression tree the visitors build from the parse tree.
 */
public abstract class Expression
{
    private final Object value;

    protected Expression(Object value)
    {
        this.value = value;
    }

    public Object getValue()
    {
        return value;
    }

    public void accept(NodeVisitor visitor)
    {
        accept(visitor, null);
    }

    /**
     * main is the enclosing expression, null for the whole one.
     */
    abstract void accept(NodeVisitor visitor, Expression main);
}
