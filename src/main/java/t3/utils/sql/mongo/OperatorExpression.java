package t3.utils.sql.mongo;

import java.util.List;
import java.util.stream.Collectors;

/**
 * An operator with its operands. The operator is the SQL one, upper-cased: AND, OR, NOT, LIKE,
 * =, !=, <, <=, >, >=, and ASC or DESC for an ORDER BY term.
 */
public class OperatorExpression extends Expression
{
    private final String operator;

    public OperatorExpression(String operator, ExpressionList operands)
    {
        super(operands);
        this.operator = operator;
    }

    public String getOperator()
    {
        return operator;
    }

    public List<Expression> getOperands()
    {
        return ((ExpressionList)getValue()).getExpressions();
    }

    @Override
    void accept(NodeVisitor visitor, Expression main)
    {
        visitor.traverse(this, main);
    }

    @Override
    public String toString()
    {
        List<Expression> operands = getOperands();
        if (operands.size() == 1) {
            return operator.equals("NOT") ? "NOT " + operands.get(0) : operands.get(0) + " " + operator;
        }
        return operands.stream().map(Object::toString).collect(Collectors.joining(" " + operator + " ", "(", ")"));
    }
}
