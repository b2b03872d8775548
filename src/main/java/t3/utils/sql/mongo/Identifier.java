package t3.utils.sql.mongo;

import java.util.Objects;

/**
 * A column (field) or table (collection) name. The name is the field path, without quotes; the
 * text is the name as written in the SQL.
 */
public class Identifier extends Expression
{
    private final String text;

    public Identifier(String name, String text)
    {
        super(name);
        this.text = text;
    }

    public String getName()
    {
        return (String)getValue();
    }

    /**
     * True when both name the same field, however each was written (quoted or not).
     */
    public boolean matches(Identifier other)
    {
        return getName().equals(other.getName());
    }

    /**
     * Equal when written the same way.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return text.equals(((Identifier)o).text);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(text);
    }

    @Override
    void accept(NodeVisitor visitor, Expression main)
    {
        visitor.visitIdentifier(this);
    }

    @Override
    public String toString()
    {
        return text;
    }
}
