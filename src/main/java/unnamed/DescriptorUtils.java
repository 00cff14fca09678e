/*
 * Static helpers over declarations. builtIns returns the shared TypeBuiltIns.DEFAULT for any
 * descriptor, and fqNameOrNull recurses up the container chain.
 */
package unnamed;

/**
 * The built-ins and the qualified name of a declaration.
 */
public final class DescriptorUtils {
    public static TypeBuiltIns builtIns(DeclarationDescriptor descriptor) {
        return TypeBuiltIns.DEFAULT;
    }

    /**
     * The package name joined with the names of the containers, e.g. kotlin.collections.Map.size;
     * null when the chain does not reach a package.
     */
    public static QualifiedName fqNameOrNull(DeclarationDescriptor descriptor) {
        // A package fragment ends the recursion with its own name, with no further lookup.
        if (descriptor instanceof PackageFragmentDescriptor) {
            return ((PackageFragmentDescriptor) descriptor).fqName;
        }
        DeclarationDescriptor container = descriptor.getContainingDeclaration();
        QualifiedName parent = container == null ? null : fqNameOrNull(container);
        // A null anywhere up the chain carries through, so a chain that never reaches a package
        // yields null at every level.
        return parent == null ? null : parent.child(descriptor.getName());
    }
}
