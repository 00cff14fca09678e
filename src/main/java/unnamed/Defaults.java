/*
 * Holds one shared logger, created by LogFactory when the class loads.
 */
package unnamed;

public abstract class Defaults
{
    public static final Logger DEFAULT = LogFactory.create();
}
