/*
 * Caches one KClassRef per Class in a concurrent map and passes property references through
 * unchanged.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes class and property references. One class reference is kept per class, so references of
 * one class are the same object. Without full reflection a property reference stands for itself.
 */
public final class ReflectionProvider {
    public final ConcurrentHashMap<Class, KClassRef> classes = new ConcurrentHashMap<>();

    public final KClassRef getOrCreateKotlinClass(Class type) {
        // computeIfAbsent creates the reference at most once per class even when threads race, so
        // references of one class can be compared by identity.
        return classes.computeIfAbsent(type, KClassRef::new);
    }

    public final ReflectableProperty property1(NamedPropertyRef property) {
        return property;
    }

    public final ReflectedElement property2(ReflectedFunction property) {
        return property;
    }
}
