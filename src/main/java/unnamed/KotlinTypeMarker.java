package unnamed;

/**
 * Any type the type checker works on.
 */
public interface KotlinTypeMarker {
}
