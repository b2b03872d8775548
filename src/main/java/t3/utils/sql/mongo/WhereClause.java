/*
 * Turns a WHERE condition into a $match document by having the expression accept this translator
 * and then taking its result. Columns are checked and emitted by name, literals by value and
 * operators by their SQL text; an aggregate, whether direct or referenced, always throws.
 */
package t3.utils.sql.mongo;

import org.bson.Document;

/**
 * Turns a WHERE condition into the document of a $match stage.
 */
public class WhereClause extends ClauseTranslator
{
    public WhereClause(Query query)
    {
        super(query);
    }

    @Override
    protected String getClauseName()
    {
        return "WHERE";
    }

    public Document translate(Expression expr)
    {
        expr.accept(this);
        Object value = getResult();
        // Any result other than a Document means the expression was not a condition.
        if (!(value instanceof Document)) {
            throw new IllegalArgumentException(getClauseName() + " clause must be a condition");
        }
        return (Document)value;
    }

    @Override
    void visitLiteral(Literal value)
    {
        emit(value.getValue());
    }

    @Override
    void visitIdentifier(Identifier id)
    {
        // The column is checked before its name is emitted, so a rejected column throws before
        // anything is added.
        checkIdentifier(id);
        emit(id.getName());
    }

    @Override
    void visitAggregate(AggregateFunction agg)
    {
        throw new IllegalArgumentException(getClauseName() + " clause may not use an aggregate: " + agg);
    }

    @Override
    void visitOperator(OperatorExpression expr, Expression main)
    {
        emit(expr.getOperator());
    }

    @Override
    void visitColumnRef(ColumnRef column, Expression main)
    {
        // References to the grouped result are unwrapped: a column reference is handled as its
        // plain column.
        visitIdentifier(column.getIdentifier());
    }

    @Override
    void visitAggregateRef(AggregateRef ref, Expression main)
    {
        // An aggregate reference throws the same error as a direct aggregate.
        visitAggregate(ref.getExpression());
    }
}
