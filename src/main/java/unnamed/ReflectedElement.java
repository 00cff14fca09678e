package unnamed;

/**
 * A declaration seen through reflection.
 */
public interface ReflectedElement {
}
