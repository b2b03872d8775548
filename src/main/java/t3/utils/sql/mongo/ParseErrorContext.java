package t3.utils.sql.mongo;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Error context that keeps the visitor it was raised from.
 */
class ParseErrorContext extends ErrorContext
{
    /**
     * Kept so the raising visitor stays reachable from the error. The SQL text is taken from the
     * same visitor.
     */
    final LiteralVisitor owner;

    public ParseErrorContext(LiteralVisitor visitor,
                             ParserRuleContext context,
                             String message)
    {
        super(visitor.sql, context, message);
        this.owner = visitor;
    }
}
