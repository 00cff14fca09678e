/*
 * Supplies a single built-ins object. builtIns ignores its argument and always returns DEFAULT,
 * whose package and Any and Nothing class descriptors are built once. The type getters wrap those
 * descriptors' type constructors, and representativeUpperBound picks a bound from a type
 * parameter's supertypes.
 */
package unnamed;

import java.util.Collections;

/**
 * The built-in classes Any and Nothing, in the built-ins package, and their types. All types share
 * this one set.
 */
public final class TypeBuiltIns {
    public static final TypeBuiltIns DEFAULT = new TypeBuiltIns();
    /**
     * Field initializers run in textual order, so this package must be created before the two
     * classes that use it.
     */
    public final PackageFragmentDescriptor builtInsPackage = new PackageFragmentDescriptor(BuiltInPackages.builtInsPackage);
    public final ClassDescriptor any = new ClassDescriptor(builtInsPackage, new DeclarationName("Any"), Collections.emptyList(), Collections.emptyList(), null);
    public final ClassDescriptor nothing = new ClassDescriptor(builtInsPackage, new DeclarationName("Nothing"), Collections.emptyList(), Collections.emptyList(), null);

    public static TypeBuiltIns builtIns(KotlinType type) {
        return DEFAULT;
    }

    /**
     * Each call builds a new non-null type object, so two results are not == but share
     * nothing.typeConstructor.
     */
    public final SimpleKotlinType getNothingType() {
        return new SimpleKotlinType(nothing.typeConstructor, Collections.emptyList(), false);
    }

    public final SimpleKotlinType getNullableAnyType() {
        return new SimpleKotlinType(any.typeConstructor, Collections.emptyList(), true);
    }

    /**
     * The first upper bound that is a class, else the first bound; nullable Any without bounds.
     */
    public static KotlinType representativeUpperBound(TypeParameterDescriptor parameter) {
        for (KotlinType bound : parameter.supertypes) {
            if (bound.getConstructor().descriptor instanceof ClassDescriptor) {
                return bound;
            }
        }
        // Example: bounds [U, Number], where only Number's descriptor is a ClassDescriptor, give
        // Number; [U] alone gives U; an empty list gives nullable Any.
        return parameter.supertypes.isEmpty() ? DEFAULT.getNullableAnyType() : parameter.supertypes.get(0);
    }
}
