package unnamed;

/**
 * Table of the version requirements of serialized declarations.
 */
public interface DeclarationTable {
}
