package t3.utils.sql.mongo;

/**
 * Checks on the arguments of a function call.
 */
public class Arguments
{
    /**
     * '*' stands for all columns and is an argument of COUNT only.
     */
    public static void validate(ExpressionList args)
    {
        for (Expression arg : args.getExpressions()) {
            if (arg instanceof Wildcard) {
                throw new IllegalArgumentException("'*' is not a valid argument");
            }
        }
    }
}
