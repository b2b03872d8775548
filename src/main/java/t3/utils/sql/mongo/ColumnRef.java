package t3.utils.sql.mongo;

/**
 * Reference to a grouped column, which the $group stage keeps in _id.
 */
public class ColumnRef extends Reference
{
    private final Identifier identifier;

    public ColumnRef(Identifier identifier)
    {
        this.identifier = identifier;
    }

    public Identifier getIdentifier()
    {
        return identifier;
    }

    /**
     * The field that holds the column after grouping.
     */
    public String getColumnName()
    {
        return "_id." + Query.groupKey(identifier);
    }

    @Override
    void acceptReference(NodeVisitor visitor, Expression main)
    {
        visitor.visitColumnRef(this, main);
    }

    @Override
    public String toString()
    {
        return identifier.toString();
    }
}
