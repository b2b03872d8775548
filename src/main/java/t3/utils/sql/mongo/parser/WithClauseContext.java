package t3.utils.sql.mongo.parser;

/**
 * A WITH clause ahead of a SELECT; its common table expressions are skipped, not parsed.
 */
public class WithClauseContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitWithClause(this);
    }
}
