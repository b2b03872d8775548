package t3.utils.sql.mongo;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTree;

import t3.utils.sql.mongo.parser.SqlBaseVisitor;

/**
 * Base of the visitors that turn the parse tree into a query. Each keeps the SQL text, so the
 * errors it raises can quote where they are.
 */
public class BaseSqlVisitor extends SqlBaseVisitor<Object>
{
    protected final String sql;

    public BaseSqlVisitor(String sql)
    {
        this.sql = sql;
    }

    /**
     * An absent clause (null) is visited as nothing and gives null.
     */
    @Override
    public Object visit(ParseTree tree)
    {
        return tree == null ? null : super.visit(tree);
    }

    /**
     * An error that already tells its place in the SQL is kept as it is; any other becomes an
     * InvalidSqlException at the given node.
     */
    protected RuntimeException toQueryException(ParserRuleContext context, Exception e)
    {
        if (e instanceof InvalidSqlException || e instanceof UnsupportedSqlException) {
            return (RuntimeException)e;
        }
        InvalidSqlException result = new InvalidSqlException(this, context, e.getMessage() != null ? e.getMessage() : e.toString());
        result.initCause(e);
        return result;
    }
}
