/*
 * Immutable pairing of a KClassRef with a KType.
 */
package unnamed;

/**
 * The class a body is read as, with its Kotlin type when known.
 */
public final class TypeInfo {
    public final KClassRef type;
    public final KType kotlinType;

    public TypeInfo(KClassRef type, KType kotlinType) {
        this.type = type;
        this.kotlinType = kotlinType;
    }

    @Override
    public final String toString() {
        // Only type is printed, not kotlinType. With no equals override, instances compare by
        // identity.
        return "TypeInfo(" + type + ")";
    }
}
