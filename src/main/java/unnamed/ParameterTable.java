package unnamed;

/**
 * Table of the names a serialized declaration refers to.
 */
public interface ParameterTable {
}
