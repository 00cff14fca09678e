package unnamed;

/**
 * Result of mapping one type to another.
 */
public interface MappedType {
}
