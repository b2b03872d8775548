package t3.utils.sql.mongo;

/**
 * Reference to a value of the grouped result: a grouped column or an aggregate.
 */
public abstract class Reference extends Expression
{
    protected Reference()
    {
        super(null);
    }

    @Override
    void accept(NodeVisitor visitor, Expression main)
    {
        acceptReference(visitor, main);
    }

    abstract void acceptReference(NodeVisitor visitor, Expression main);
}
