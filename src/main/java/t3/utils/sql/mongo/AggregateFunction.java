package t3.utils.sql.mongo;

import java.util.Objects;

import org.bson.Document;

/**
 * An aggregate function call; its value is the argument.
 */
public abstract class AggregateFunction extends Expression
{
    protected AggregateFunction(Expression argument)
    {
        super(argument);
    }

    protected static boolean isIdentifier(Expression expr)
    {
        return expr instanceof Identifier;
    }

    public abstract String getFunctionName();

    /**
     * The $group accumulator that computes this aggregate.
     */
    public abstract Document toMongoExpression();

    public String getArgumentName()
    {
        return getArgumentIdentifier().getName();
    }

    public Identifier getArgumentIdentifier()
    {
        return (Identifier)getValue();
    }

    /**
     * The field that holds the aggregate after grouping, such as "COUNT(*)" or "AVG(age)". Field
     * names may not hold dots there, so a dotted argument gets underscores.
     */
    public String getAlias()
    {
        return toString().replace('.', '_');
    }

    @Override
    void accept(NodeVisitor visitor, Expression main)
    {
        visitor.visitAggregate(this);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(getValue(), ((AggregateFunction)o).getValue());
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(getFunctionName(), getValue());
    }

    @Override
    public String toString()
    {
        return getFunctionName() + "(" + getArgumentName() + ")";
    }
}
