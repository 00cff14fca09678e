/*
 * Describes a class. The constructor registers it in the scope of a package fragment or an outer
 * class, so name lookups there find it. Other containers register nothing. The object is published
 * before its constructor finishes, and its type constructor already exists because super runs
 * first.
 */
package unnamed;

import java.util.List;

/**
 * A class. It adds itself to the scope of its package or outer class, so lookups by name find it.
 * underlyingType is set only for an inline class.
 */
public final class ClassDescriptor extends ClassifierDescriptor {
    public final SimpleKotlinType underlyingType;
    public final PackageScope innerClassesScope = new PackageScope();

    public ClassDescriptor(DeclarationDescriptor container, DeclarationName name, List<TypeParameterDescriptor> typeParameters, List<KotlinType> supertypes, SimpleKotlinType underlyingType) {
        super(container, name, supertypes, typeParameters);
        this.underlyingType = underlyingType;
        if (container instanceof PackageFragmentDescriptor) {
            ((PackageFragmentDescriptor) container).memberScope.classifiers.put(name, this);
        } else if (container instanceof ClassDescriptor) {
            ((ClassDescriptor) container).innerClassesScope.classifiers.put(name, this);
        }
    }

    public final PackageScope getUnsubstitutedInnerClassesScope() {
        return innerClassesScope;
    }
}
