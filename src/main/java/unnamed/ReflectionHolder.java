/*
 * Shares one ReflectionProvider; typeOf wraps the provider's cached class reference, so types
 * built for one class share their KClassRef.
 */
package unnamed;

/**
 * Holds the reflection factory and builds types for classes.
 */
public final class ReflectionHolder {
    public static final ReflectionProvider factory = new ReflectionProvider();

    /**
     * The non-null type of a class without type arguments.
     */
    public static KType typeOf(Class type) {
        return new KType(factory.getOrCreateKotlinClass(type));
    }
}
