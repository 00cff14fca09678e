/*
 * Descriptor of one package, named by the short name of its qualified name, with its own initially
 * empty class scope.
 */
package unnamed;

/**
 * A package and the classes declared in it.
 */
public final class PackageFragmentDescriptor implements DeclarationDescriptor {
    public final QualifiedName fqName;
    public final PackageScope memberScope = new PackageScope();

    public PackageFragmentDescriptor(QualifiedName fqName) {
        this.fqName = fqName;
    }

    @Override
    public final DeclarationName getName() {
        return fqName.shortName();
    }

    @Override
    public final DeclarationDescriptor getContainingDeclaration() {
        // Null: a package fragment is top-level, with nothing containing it.
        return null;
    }
}
