/*
 * Property reference with no bound receiver whose reflected form comes from the shared reflection
 * factory.
 */
package unnamed;

/**
 * Reference to a property of a class, without a bound receiver.
 */
public final class NamedPropertyRef extends PropertyRefBase {
    public NamedPropertyRef(KClassRef owner, String name, String signature) {
        // The receiver is null and flags are zero; only the owner's jClass is passed on.
        super(null, owner.jClass, name, signature, 0);
    }

    @Override
    public final ReflectedElement computeReflected() {
        return ReflectionHolder.factory.property1(this);
    }
}
