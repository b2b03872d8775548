package t3.utils.sql.mongo;

/**
 * Base of the clauses of a statement.
 */
public class Clause
{
}
