package t3.utils.sql.mongo;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Valid SQL of a kind that is not translated (another statement than SELECT, compound SELECT).
 */
public class UnsupportedSqlException extends RuntimeException
{
    public UnsupportedSqlException(BaseSqlVisitor visitor, ParserRuleContext context, String what)
    {
        super(new ErrorContext(visitor.sql, context, what + " is not supported").getMessage());
    }
}
