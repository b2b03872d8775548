/*
 * Builds the COUNT aggregate over an identifier or '*'. Either way it emits {$sum: 1}, so the
 * argument changes only the reported argument name and identifier, not the generated expression.
 */
package t3.utils.sql.mongo;

import org.bson.Document;

class CountAggregate extends AggregateFunction
{
    public CountAggregate(Expression expr)
    {
        super(expr);
        if (!isIdentifier(expr) && !(expr instanceof Wildcard)) {
            throw new IllegalArgumentException("argument to COUNT must be an identifier or '*'");
        }
    }

    @Override
    public String getFunctionName()
    {
        return "COUNT";
    }

    @Override
    public String getArgumentName()
    {
        if (getValue() instanceof Wildcard) {
            return "*";
        }
        return super.getArgumentName();
    }

    /**
     * For COUNT(*) this returns null rather than an identifier, so callers must check before using
     * it.
     */
    @Override
    public Identifier getArgumentIdentifier()
    {
        if (getValue() instanceof Wildcard) {
            return null;
        }
        return super.getArgumentIdentifier();
    }

    @Override
    public Document toMongoExpression()
    {
        // COUNT functions simply count the records they process
        return new Document("$sum", 1);
    }
}
