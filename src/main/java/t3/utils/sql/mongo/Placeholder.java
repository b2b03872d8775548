/*
 * Holds no state and no behaviour beyond a public no-argument constructor.
 */
package t3.utils.sql.mongo;

public class Placeholder
{
    public Placeholder()
    {
    }
}
