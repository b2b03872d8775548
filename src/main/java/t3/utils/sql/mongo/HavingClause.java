/*
 * Translates a HAVING expression into a BSON Document by visiting the tree: operators emit their
 * operator, column references emit the column name and aggregate references emit the aggregate's
 * alias. translate then requires a Document result and stores it on the query, together with the
 * aggregates and grouped columns the condition used. A bare literal, identifier or aggregate as
 * the whole clause is rejected, and raw identifiers or aggregate functions anywhere are not
 * supported; they must arrive as ColumnRef or AggregateRef.
 */
package t3.utils.sql.mongo;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.NotImplementedException;
import org.bson.Document;

public class HavingClause extends ClauseTranslator
{
    @Override
    protected String getClauseName()
    {
        return "HAVING";
    }

    /**
     * Filled during visiting and never cleared, so a second translate on the same instance keeps
     * the first call's entries.
     */
    Set<AggregateFunction> havingAggregates = new HashSet();
    Set<Identifier> havingColumns = new HashSet();

    public HavingClause(Query query)
    {
        super(query);
    }

    public void translate(Expression expr)
    {
        expr.accept(this);
        Object value = getResult();

        if (!(value instanceof Document)) {
            throw new IllegalArgumentException(getClauseName() + " clause must have produced a document");
        }

        getQuery().setHavingDocument((Document)value);
        getQuery().setHavingAggregates(havingAggregates);
        getQuery().setHavingColumns(havingColumns);
    }

    @Override
    void visitLiteral(Literal value)
    {
        if (getDepth() == 0) {
            throw new IllegalArgumentException(getClauseName() + " clause may not be just a constant value");
        }

        emit(value.getValue());
    }

    @Override
    void visitIdentifier(Identifier id)
    {
        if (getDepth() == 0) {
            throw new IllegalArgumentException(getClauseName() + " clause may not be just an identifier");
        }

        throw new NotImplementedException(getClauseName() + " clause does not currently support comparison with " + id);
    }

    @Override
    void visitAggregate(AggregateFunction agg)
    {
        if (getDepth() == 0) {
            throw new IllegalArgumentException(getClauseName() + " clause may not be just an aggregate");
        }

        throw new NotImplementedException(getClauseName() + " clause does not currently support comparison with " + agg);
    }

    @Override
    void visitOperator(OperatorExpression expr, Expression main)
    {
        emit(expr.getOperator());
    }

    @Override
    void visitColumnRef(ColumnRef column, Expression main)
    {
        Identifier id = column.getIdentifier();
        checkIdentifier(id);
        checkInGroupBy(id);
        havingColumns.add(id);
        emit(column.getColumnName());
    }

    @Override
    void visitAggregateRef(AggregateRef ref, Expression main)
    {
        AggregateFunction agg = ref.getExpression();
        checkAggregate(agg);
        havingAggregates.add(agg);
        emit(ref.getAlias());
    }

    /**
     * Accepts a column that equals or matches any GROUP BY column; with no GROUP BY columns, every
     * column is rejected.
     */
    private void checkInGroupBy(Identifier id)
    {
        for (Identifier groupColumn : getQuery().getGroupByColumns()) {
            if (groupColumn.equals(id) || groupColumn.matches(id)) {
                return;
            }
        }

        throw new IllegalArgumentException(id + " must be present in GROUP BY");
    }
}
