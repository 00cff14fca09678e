package unnamed;

/**
 * A function or property declaration.
 */
public interface CallableMember {
}
