/*
 * Function descriptor that returns itself from substitute, copyWithFlags and visit when kind is
 * nonzero. It reports no suspend, evaluates to null and adds nothing when collecting.
 * createTypeChecker builds a DefaultTypeChecker bound to this descriptor.
 */
package unnamed;

import java.util.Collection;

public final class ResolvedCallable extends FunctionDescriptorBase {
    public ResolvedCallable(DeclarationDescriptor owner, FunctionDescriptorBase original, AnnotationSet annotations, DeclarationName name, int kind, SourceElement source) {
        super(owner, original, annotations, name, kind, source);
    }

    @Override
    public final FunctionDescriptorBase substitute(DeclarationDescriptor owner, int kind, DescriptorModifier modifier) {
        // owner, and modifier when kind is nonzero, are null-checked through getClass, and the
        // instance is returned unchanged.
        owner.getClass();
        if (kind != 0) {
            modifier.getClass();
            return this;
        }
        // throw null raises NullPointerException, so a call with kind 0 never returns.
        throw null;
    }

    @Override
    public final CallableMember copyWithFlags(int kind, AnnotationSet annotations, DeclarationDescriptor owner, FunctionBase original, DeclarationName name, SourceElement source) {
        owner.getClass();
        if (kind != 0) {
            annotations.getClass();
            return this;
        }
        throw null;
    }

    @Override
    public final void collectInto(Collection collection) {
        // Only checks the collection for null and adds nothing.
        collection.getClass();
    }

    @Override
    public final TypeChecker createTypeChecker() {
        return new DefaultTypeChecker(this);
    }

    @Override
    public final Object evaluate(EvaluationContext context) {
        return null;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final DeclarationDescriptor visit(ClassDescriptor classDescriptor, int kind, DescriptorModifier modifier) {
        // visit ignores the result of substitute and returns this, so it shares the
        // NullPointerException for kind 0.
        substitute(classDescriptor, kind, modifier);
        return this;
    }
}
