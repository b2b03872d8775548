package t3.utils.sql.mongo.parser;

/**
 * A compound operator: UNION [ALL], INTERSECT or EXCEPT.
 */
public class CompoundOperatorContext extends SqlContext
{
    @Override
    protected <T> T dispatch(SqlBaseVisitor<? extends T> visitor)
    {
        return visitor.visitCompoundOperator(this);
    }
}
