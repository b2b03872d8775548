package t3.utils.sql.mongo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import org.bson.Document;

/**
 * Turns a condition into a MongoDB query document. Each node emits its value: a field name, a
 * constant, or (for an operator) the operator followed by the values of its operands, which are
 * then joined into a document.
 */
public abstract class ClauseTranslator extends NodeVisitor
{
    private static final Map<String, String> operators = Map.of(
            "=", "$eq", "!=", "$ne", "<", "$lt", "<=", "$lte", ">", "$gt", ">=", "$gte");
    /**
     * The same comparison with its operands swapped.
     */
    private static final Map<String, String> swapped = Map.of(
            "=", "=", "!=", "!=", "<", ">", "<=", ">=", ">", "<", ">=", "<=");

    private final Query query;
    private int depth = 0;
    private final Deque<List<Object>> emitted = new ArrayDeque<>();

    protected ClauseTranslator(Query query)
    {
        this.query = query;
        emitted.push(new ArrayList<>());
    }

    protected abstract String getClauseName();

    protected Query getQuery()
    {
        return query;
    }

    /**
     * 0 for the whole clause, one more for each operator above the node.
     */
    protected int getDepth()
    {
        return depth;
    }

    protected void emit(Object value)
    {
        emitted.peek().add(value);
    }

    /**
     * The value of the whole clause, or null when nothing was emitted.
     */
    protected Object getResult()
    {
        List<Object> values = emitted.getLast();
        return values.isEmpty() ? null : values.get(0);
    }

    /**
     * A name starting with '$' would be read by MongoDB as an operator or a variable.
     */
    protected void checkIdentifier(Identifier id)
    {
        if (id.getName().isEmpty() || id.getName().startsWith("$")) {
            throw new IllegalArgumentException("Invalid field name in " + getClauseName() + " clause: " + id);
        }
    }

    protected void checkAggregate(AggregateFunction agg)
    {
        Identifier id = agg.getArgumentIdentifier();
        if (id != null) {
            checkIdentifier(id);
        }
    }

    @Override
    void traverse(OperatorExpression expr, Expression main)
    {
        emitted.push(new ArrayList<>());
        visitOperator(expr, main);
        depth++;
        for (Expression operand : expr.getOperands()) {
            operand.accept(this, expr);
        }
        depth--;
        List<Object> values = emitted.pop();
        emit(join(expr, (String)values.get(0), values.subList(1, values.size())));
    }

    private Document join(OperatorExpression expr, String operator, List<Object> values)
    {
        if (operator.equals("AND") || operator.equals("OR") || operator.equals("NOT")) {
            for (Object value : values) {
                if (!(value instanceof Document)) {
                    throw new IllegalArgumentException(operator + " in " + getClauseName() + " clause needs conditions: " + expr);
                }
            }
            // A negated condition is the only one of a $nor.
            return new Document(operator.equals("AND") ? "$and" : operator.equals("OR") ? "$or" : "$nor", new ArrayList<>(values));
        }

        // A comparison holds a field on one side and a constant on the other.
        List<Expression> operands = expr.getOperands();
        int field = operands.get(0) instanceof Literal ? 1 : 0;
        if (field == 1) {
            operator = swapped.get(operator);
        }
        if (operator == null || operands.get(field) instanceof Literal || !(operands.get(1 - field) instanceof Literal)
                || !(values.get(field) instanceof String)) {
            throw new IllegalArgumentException(getClauseName() + " clause must compare a column with a constant: " + expr);
        }
        Object value = values.get(1 - field);
        if (operator.equals("LIKE")) {
            if (!(value instanceof String)) {
                throw new IllegalArgumentException("LIKE pattern must be a string: " + expr);
            }
            return new Document((String)values.get(field), new LikePattern((String)value, true).toPattern());
        }
        return new Document((String)values.get(field), new Document(operators.get(operator), value));
    }
}
