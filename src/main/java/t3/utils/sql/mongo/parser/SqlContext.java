package t3.utils.sql.mongo.parser;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Base of the parse-tree nodes: a SqlBaseVisitor is sent to the node's own visit method.
 */
public abstract class SqlContext extends ParserRuleContext
{
    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor)
    {
        if (visitor instanceof SqlBaseVisitor) {
            return dispatch((SqlBaseVisitor<? extends T>)visitor);
        }
        return visitor.visitChildren(this);
    }

    protected abstract <T> T dispatch(SqlBaseVisitor<? extends T> visitor);
}
