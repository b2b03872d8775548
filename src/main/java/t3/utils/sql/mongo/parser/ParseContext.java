package t3.utils.sql.mongo.parser;

/**
 * The root of a parse: the statement, and when a compound operator follows a SELECT that ended
 * with LIMIT, that operator and the next statement.
 */
public class ParseContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitParse(this);
    }
}
