/*
 * Describes a function member whose return type, type parameters, visibility, containing
 * declaration table and extension receiver are fixed at construction. The constructor null-checks
 * the required arguments and rejects kind 0. newCopy and createCopy both go through copyWith,
 * which builds a new descriptor with a different owner, base, kind, annotations and source. The
 * copy keeps the fixed parts and originalData. The external, inline, suspend and experimental
 * queries all return false.
 */
package unnamed;

public final class ModifiedFunctionDescriptor extends BaseFunctionDescriptor implements SerializedMember {
    public final ReturnTypeSelector returnType;
    public final CallbackAdapter visibility;
    public final ParameterTable typeParameters;
    /**
     * May be null, since neither the constructor nor copyWith checks it.
     */
    public final ReceiverInfo extensionReceiver;
    public final DeclarationTable containingDeclaration;

    public ModifiedFunctionDescriptor(ClassDescriptor classDescriptor, BaseFunctionDescriptor functionBaseImpl, AnnotationSet annotationSet, boolean isPrimary, int kind, ReturnTypeSelector returnTypeSelector, ParameterTable parameterTable, CallbackAdapter callbackAdapter, DeclarationTable declarationTable, ReceiverInfo receiverInfo, SourceElement sourceInfo) {
        // A null source falls back to SourceElement.DEFAULT.
        super(classDescriptor, functionBaseImpl, annotationSet, isPrimary, kind, sourceInfo == null ? SourceElement.DEFAULT : sourceInfo);
        // Each getClass() call throws NullPointerException for a null argument; functionBaseImpl,
        // receiverInfo and sourceInfo are not checked this way.
        classDescriptor.getClass();
        annotationSet.getClass();
        // kind must be nonzero; throw null raises NullPointerException.
        if (kind == 0) {
            throw null;
        }
        returnTypeSelector.getClass();
        parameterTable.getClass();
        callbackAdapter.getClass();
        declarationTable.getClass();
        this.returnType = returnTypeSelector;
        this.typeParameters = parameterTable;
        this.visibility = callbackAdapter;
        this.containingDeclaration = declarationTable;
        this.extensionReceiver = receiverInfo;
    }

    @Override
    public final boolean isExperimental() {
        return false;
    }

    @Override
    public final CallableMember newCopy(int kind, AnnotationSet annotationSet, DeclarationDescriptor declarationOwner, FunctionBase functionBase, DeclarationName nameInfo, SourceElement sourceInfo) {
        // nameInfo is not passed on; the copy is built from owner, base, kind, annotations and
        // source alone.
        return copyWith(declarationOwner, functionBase, kind, annotationSet, sourceInfo);
    }

    @Override
    public final CallbackAdapter getVisibility() {
        return this.visibility;
    }

    @Override
    public final ParameterTable getTypeParameters() {
        return this.typeParameters;
    }

    @Override
    public final ReceiverInfo getExtensionReceiver() {
        return this.extensionReceiver;
    }

    @Override
    public final BaseFunctionDescriptor createCopy(int kind, AnnotationSet annotationSet, DeclarationDescriptor declarationOwner, FunctionBase functionBase, DeclarationName nameInfo, SourceElement sourceInfo) {
        return copyWith(declarationOwner, functionBase, kind, annotationSet, sourceInfo);
    }

    public final ModifiedFunctionDescriptor copyWith(DeclarationDescriptor declarationOwner, FunctionBase functionBase, int kind, AnnotationSet annotationSet, SourceElement sourceInfo) {
        // The same owner, kind and annotation checks as the constructor, done before the casts.
        declarationOwner.getClass();
        if (kind == 0) {
            throw null;
        }
        annotationSet.getClass();
        // These casts throw ClassCastException unless the owner is a ClassDescriptor and the base
        // a BaseFunctionDescriptor.
        ClassDescriptor classDescriptor = (ClassDescriptor) declarationOwner;
        BaseFunctionDescriptor functionBaseImpl = (BaseFunctionDescriptor) functionBase;
        DeclarationTable declarationTable = this.containingDeclaration;
        ReceiverInfo receiverInfo = this.extensionReceiver;
        // Return type, type parameters, visibility, containing declaration, receiver and primary
        // flag carry over; only owner, base, kind, annotations and source change.
        ModifiedFunctionDescriptor copy = new ModifiedFunctionDescriptor(classDescriptor, functionBaseImpl, annotationSet, this.isPrimary, kind, this.returnType, this.typeParameters, this.visibility, declarationTable, receiverInfo, sourceInfo);
        // originalData is set separately because the constructor does not take it.
        copy.originalData = this.originalData;
        return copy;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final ReturnTypeSelector getReturnType() {
        return this.returnType;
    }
}
