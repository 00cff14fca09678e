/*
 * Immutable triple holding the parameter being filled and the lower and upper types that bound its
 * argument, all stored as given.
 */
package unnamed;

/**
 * A type argument given by the range it lies in: at least inProjection, at most outProjection.
 */
public final class TypeArgument {
    public final TypeParameterDescriptor typeParameter;
    public final KotlinType inProjection;
    public final KotlinType outProjection;

    public TypeArgument(TypeParameterDescriptor typeParameter, KotlinType inProjection, KotlinType outProjection) {
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
