/*
 * Runs type operations on markers by casting them to KotlinType. A marker of any other class
 * throws ClassCastException.
 */
package unnamed;

/**
 * Type operations on type markers.
 */
public final class ClassicTypeContext {
    public static final ClassicTypeContext INSTANCE = new ClassicTypeContext();

    public final TypeConstructor typeConstructor(KotlinTypeMarker type) {
        return ((KotlinType) type).getConstructor();
    }

    public final KotlinTypeMarker makeNullable(KotlinTypeMarker type) {
        return TypeNullability.makeNullableAsSpecified((KotlinType) type, true);
    }
}
