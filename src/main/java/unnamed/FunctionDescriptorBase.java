/*
 * Stores the identity parts every function shares and answers getName and getContainingDeclaration
 * from them. Copying, substitution, override collection, evaluation and the suspend flag are left
 * to subclasses.
 */
package unnamed;

import java.util.Collection;

/**
 * A function: its container, the declaration it was copied from (null for an original),
 * annotations, name, kind (nonzero) and source.
 */
public abstract class FunctionDescriptorBase implements DeclarationDescriptor, FunctionBase {
    public final DeclarationDescriptor owner;
    /**
     * A copy keeps this reference back to the declaration it came from; following it repeatedly
     * leads toward the original, where it is null.
     */
    public final FunctionDescriptorBase original;
    public final AnnotationSet annotations;
    public final DeclarationName name;
    public final int kind;
    public final SourceElement source;

    public FunctionDescriptorBase(DeclarationDescriptor owner, FunctionDescriptorBase original, AnnotationSet annotations, DeclarationName name, int kind, SourceElement source) {
        this.owner = owner;
        this.original = original;
        this.annotations = annotations;
        this.name = name;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final DeclarationName getName() {
        return name;
    }

    @Override
    public final DeclarationDescriptor getContainingDeclaration() {
        return owner;
    }

    /**
     * Returns a function under the given owner with the given kind and modifier, typed as this
     * base class.
     */
    public abstract FunctionDescriptorBase substitute(DeclarationDescriptor owner, int kind, DescriptorModifier modifier);

    /**
     * Builds a copy in which every identity part, including the link to the original, comes from
     * the arguments rather than from this instance.
     */
    public abstract CallableMember copyWithFlags(int kind, AnnotationSet annotations, DeclarationDescriptor owner, FunctionBase original, DeclarationName name, SourceElement source);

    /**
     * Adds the declarations this one overrides to collection.
     */
    public abstract void collectInto(Collection collection);

    public abstract TypeChecker createTypeChecker();

    public abstract Object evaluate(EvaluationContext context);

    public abstract boolean isSuspend();

    public abstract DeclarationDescriptor visit(ClassDescriptor classDescriptor, int kind, DescriptorModifier modifier);
}
