package t3.utils.sql.mongo;

/**
 * Builds the WHERE condition. In aggregate mode its columns and aggregates become references to
 * the grouped result.
 */
public class WhereVisitor extends ExpressionVisitor
{
    public WhereVisitor(String sql)
    {
        super(sql);
    }

    public void setAggregateMode(boolean aggregateMode)
    {
        references = aggregateMode;
    }
}
