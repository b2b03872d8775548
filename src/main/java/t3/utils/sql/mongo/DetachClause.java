/*
 * Declares no members of its own; all behaviour comes from Clause.
 */
package t3.utils.sql.mongo;

public class DetachClause extends Clause
{
}
