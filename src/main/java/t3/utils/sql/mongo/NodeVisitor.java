package t3.utils.sql.mongo;

/**
 * Visits an expression tree, one method per kind of node. main is the enclosing expression.
 */
public abstract class NodeVisitor
{
    abstract void visitLiteral(Literal value);

    abstract void visitIdentifier(Identifier id);

    abstract void visitAggregate(AggregateFunction agg);

    abstract void visitOperator(OperatorExpression expr, Expression main);

    abstract void visitColumnRef(ColumnRef column, Expression main);

    abstract void visitAggregateRef(AggregateRef ref, Expression main);

    /**
     * Visits the operator, then its operands.
     */
    void traverse(OperatorExpression expr, Expression main)
    {
        visitOperator(expr, main);
        for (Expression operand : expr.getOperands()) {
            operand.accept(this, expr);
        }
    }
}
