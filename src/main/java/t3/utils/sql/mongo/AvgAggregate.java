/*
 * Builds the AVG aggregate; the constructor rejects any argument that is not an identifier, and
 * AVG(price) becomes the Mongo accumulator {$avg: "$price"}.
 */
package t3.utils.sql.mongo;

import org.bson.Document;

class AvgAggregate extends AggregateFunction
{
    public AvgAggregate(Expression expr)
    {
        super(expr);
        if (!isIdentifier(expr)) {
            throw new IllegalArgumentException("argument to AVG must be an identifier");
        }
    }

    @Override
    public String getFunctionName()
    {
        return "AVG";
    }

    @Override
    public Document toMongoExpression()
    {
        return new Document("$avg", "$" + getArgumentName());
    }
}
