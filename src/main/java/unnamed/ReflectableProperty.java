package unnamed;

/**
 * Combines ReflectedCallable and PropertyAccessor without adding members.
 */
public interface ReflectableProperty extends ReflectedCallable, PropertyAccessor {
}
