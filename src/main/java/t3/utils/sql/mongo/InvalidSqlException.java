package t3.utils.sql.mongo;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * SQL that cannot be turned into a query; the message tells where.
 */
public class InvalidSqlException extends RuntimeException
{
    public InvalidSqlException(ErrorContext context)
    {
        super(context.getMessage());
    }

    public InvalidSqlException(BaseSqlVisitor visitor, ParserRuleContext context, String message)
    {
        this(new ErrorContext(visitor.sql, context, message));
    }
}
