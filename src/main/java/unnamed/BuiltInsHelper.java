/*
 * Tells whether a type is the built-in Nothing or Any, and whether a declaration lies under the
 * built-ins package. Both type tests compare constructor identity with TypeBuiltIns.DEFAULT, so
 * they only hold for types built from that one instance.
 */
package unnamed;

/**
 * Tests for built-in types and declarations.
 */
public final class BuiltInsHelper {
    public static boolean isNothing(KotlinType type) {
        return type.getConstructor() == TypeBuiltIns.DEFAULT.nothing.typeConstructor;
    }

    public static boolean isAny(KotlinType type) {
        return type.getConstructor() == TypeBuiltIns.DEFAULT.any.typeConstructor;
    }

    /**
     * True when the declaration sits in the built-ins package or one below it, e.g.
     * kotlin.collections.
     */
    public static boolean isBuiltIn(DeclarationDescriptor descriptor) {
        // Walks up the containers to the nearest package fragment. A chain that ends without one
        // returns false.
        while (descriptor != null && !(descriptor instanceof PackageFragmentDescriptor)) {
            descriptor = descriptor.getContainingDeclaration();
        }
        if (descriptor == null) {
            return false;
        }
        String name = ((PackageFragmentDescriptor) descriptor).fqName.name;
        String root = BuiltInPackages.builtInsPackage.name;
        // The added dot keeps a package such as kotlinx.coroutines out, while kotlin.collections
        // still matches.
        return name.equals(root) || name.startsWith(root + ".");
    }

    public static void reportNullArgument(int index) {
        throw new IllegalArgumentException("Argument " + index + " for @NotNull parameter of BuiltInsHelper must not be null");
    }
}
