package unnamed;

/**
 * Data computed once for a module.
 */
public interface ComputedValue {
}
