/*
 * Gives each classifier a name, a container and supertypes, plus one TypeConstructor created for
 * it and pointing back to it. Because there is one constructor per classifier, identity
 * comparisons such as the built-in tests work. getContainingDeclaration lets callers walk up to
 * the enclosing package.
 */
package unnamed;

import java.util.List;

/**
 * A class or type parameter: its name, container, direct supertypes (the upper bounds of a type
 * parameter) and the constructor of its types.
 */
public abstract class ClassifierDescriptor implements DeclarationDescriptor {
    public final DeclarationDescriptor container;
    public final DeclarationName name;
    public final List<KotlinType> supertypes;
    public final TypeConstructor typeConstructor;

    public ClassifierDescriptor(DeclarationDescriptor container, DeclarationName name, List<KotlinType> supertypes, List<TypeParameterDescriptor> typeParameters) {
        this.container = container;
        this.name = name;
        this.supertypes = supertypes;
        this.typeConstructor = new TypeConstructor(this, typeParameters);
    }

    @Override
    public final DeclarationName getName() {
        return name;
    }

    @Override
    public final DeclarationDescriptor getContainingDeclaration() {
        return container;
    }
}
