/*
 * A '*' expression: every Wildcard equals every other and has one fixed hash, so a set holds at
 * most one. Visiting a Wildcard throws, so code that allows '*' must test for it first.
 */
package t3.utils.sql.mongo;

/**
 * '*': all columns, or the argument of COUNT(*).
 */
public class Wildcard extends Expression
{
    public Wildcard()
    {
        super("*");
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof Wildcard;
    }

    @Override
    public int hashCode()
    {
        return 42;
    }

    @Override
    void accept(NodeVisitor visitor, Expression main)
    {
        throw new IllegalArgumentException("'*' is not allowed here");
    }

    @Override
    public String toString()
    {
        return "*";
    }
}
