package t3.utils.sql.mongo;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;

/**
 * Where in the SQL text an error was found, and what it is.
 */
public class ErrorContext
{
    private final String sql;
    private final ParserRuleContext context;
    private final String message;

    public ErrorContext(String sql, ParserRuleContext context, String message)
    {
        this.sql = sql;
        this.context = context;
        this.message = message;
    }

    /**
     * The message with the line and column (counted from 1) of the node, and the node's text.
     */
    public String getMessage()
    {
        Token start = context.getStart();
        Token stop = context.getStop();
        return message + " at line " + start.getLine() + ", column " + (start.getCharPositionInLine() + 1)
                + ": " + sql.substring(start.getStartIndex(), Math.max(stop.getStopIndex() + 1, start.getStartIndex()));
    }
}
