package unnamed;

/**
 * The root marker of an interface family.
 */
public interface RootInterface {
}
