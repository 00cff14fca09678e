/*
 * Holds two shared static instances, one of this class and one CompanionValue, created at class
 * load.
 */
package unnamed;

public final class Companions {
    public static final Companions INSTANCE_A = new Companions();
    public static final CompanionValue INSTANCE_B = new CompanionValue();
}
