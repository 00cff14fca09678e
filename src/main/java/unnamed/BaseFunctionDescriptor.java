/*
 * Abstract constructor descriptor holding its class, its original, annotations, primary flag, kind
 * and source. The two copy methods let subclasses make a modified copy for a new owner, kind or
 * name.
 */
package unnamed;

/**
 * A constructor of a class: its class, the declaration it was copied from (null for an original),
 * annotations, whether it is the primary one, its kind (nonzero) and its source.
 */
public abstract class BaseFunctionDescriptor implements FunctionBase {
    public final ClassDescriptor owner;
    /**
     * Null means this descriptor is itself the original.
     */
    public final BaseFunctionDescriptor original;
    public final AnnotationSet annotations;
    public final boolean isPrimary;
    public final int kind;
    public final SourceElement source;
    /**
     * The only mutable field; nothing here sets it.
     */
    public Object originalData;

    public BaseFunctionDescriptor(ClassDescriptor owner, BaseFunctionDescriptor original, AnnotationSet annotations, boolean isPrimary, int kind, SourceElement source) {
        this.owner = owner;
        this.original = original;
        this.annotations = annotations;
        this.isPrimary = isPrimary;
        this.kind = kind;
        this.source = source;
    }

    public abstract boolean isExperimental();

    public abstract boolean isExternal();

    public abstract boolean isInline();

    public abstract boolean isSuspend();

    /**
     * Subclasses return a copy as a CallableMember built from these arguments.
     */
    public abstract CallableMember newCopy(int kind, AnnotationSet annotations, DeclarationDescriptor owner, FunctionBase original, DeclarationName name, SourceElement source);

    /**
     * Subclasses return the copy as a concrete BaseFunctionDescriptor with the given kind,
     * annotations, owner, original, name and source.
     */
    public abstract BaseFunctionDescriptor createCopy(int kind, AnnotationSet annotations, DeclarationDescriptor owner, FunctionBase original, DeclarationName name, SourceElement source);
}
