package unnamed;

/**
 * Combines ReflectedElement and PropertyAccessor without adding members.
 */
public interface ReflectableProperty extends ReflectedElement, PropertyAccessor {
}
