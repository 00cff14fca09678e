/*
 * Subclasses supply computeReflected; getReflected checks its result, and getGetter forwards to
 * the reflected property's getter, so every getter call goes through that check.
 */
package unnamed;

/**
 * Reference to a property, by owner class, name and JVM getter signature. The reflected form
 * comes from computeReflected; without full reflection that is the reference itself, and using it
 * fails.
 */
public abstract class PropertyRefBase implements ReflectableProperty {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public PropertyRefBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public abstract ReflectedElement computeReflected();

    public final ReflectedElement getReflected() {
        ReflectedElement reflected = computeReflected();
        // Identity comparison: a subclass returning itself means no reflected form exists, and the
        // call fails here instead of getGetter recursing on itself.
        if (reflected == this) {
            throw new UnsupportedOperationException("Kotlin reflection is not available for " + name);
        }
        return reflected;
    }

    @Override
    public PropertyGetter getGetter() {
        // The cast assumes the reflected element is also a ReflectableProperty; anything else
        // throws ClassCastException.
        return ((ReflectableProperty) getReflected()).getGetter();
    }
}
