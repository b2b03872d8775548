/*
 * Builds the STDEV aggregate, accepting only an identifier; STDEV(score) becomes {$stdDevSamp:
 * "$score"}, Mongo's sample standard deviation, which divides by n - 1.
 */
package t3.utils.sql.mongo;

import org.bson.Document;

class StdDevAggregate extends AggregateFunction
{
    public StdDevAggregate(Expression expr)
    {
        super(expr);
        if (!isIdentifier(expr)) {
            throw new IllegalArgumentException("argument to STDEV must be an identifier");
        }
    }

    @Override
    public String getFunctionName()
    {
        return "STDEV";
    }

    @Override
    public Document toMongoExpression()
    {
        return new Document("$stdDevSamp", "$" + getArgumentName());
    }
}
