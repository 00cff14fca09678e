package unnamed;

/**
 * A function declaration, which may be the original of a copy.
 */
public interface FunctionBase extends CallableMember {
}
