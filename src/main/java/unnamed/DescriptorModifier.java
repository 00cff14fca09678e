package unnamed;

/**
 * Substitutes types when a declaration is copied.
 */
public interface DescriptorModifier {
}
