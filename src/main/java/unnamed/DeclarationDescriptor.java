/*
 * Declarations form a chain through getContainingDeclaration, and DescriptorUtils.fqNameOrNull
 * walks up that chain to build qualified names.
 */
package unnamed;

/**
 * A declaration (package, class, type parameter, member) and the declaration it sits in.
 */
public interface DeclarationDescriptor {
    DeclarationName getName();

    /**
     * Null at the top, a package.
     */
    DeclarationDescriptor getContainingDeclaration();
}
