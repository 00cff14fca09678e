/*
 * Acts as a two-receiver property reference whose getter comes from the reflected element the
 * factory builds. computeReflected asks the factory for property2, getGetter casts that element to
 * ReadableProperty, and invoke calls the getter with both receivers.
 */
package unnamed;

public final class ReflectedFunction extends PropertyRefBase implements ReadableProperty {
    @Override
    public final ReflectedElement computeReflected() {
        return ReflectionHolder.factory.property2(this);
    }

    @Override
    public final PropertyGetter getGetter() {
        return ((ReadableProperty) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object receiver1, Object receiver2) {
        return getGetter().call(receiver1, receiver2);
    }

    /**
     * All five arguments go to the base class unchanged.
     */
    public ReflectedFunction(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
