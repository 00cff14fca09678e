/*
 * Holder linking an array-argument visitor to its parent ArgumentVisitor; it defines no visiting
 * methods of its own, only the two fields.
 */
package unnamed;

/**
 * Visitor of an array argument, made by the visitor of the annotation it belongs to; kind tells
 * which array.
 */
public final class NestedArrayVisitor implements ArrayValueVisitor {
    public final ArgumentVisitor parent;
    public final int kind;

    public NestedArrayVisitor(ArgumentVisitor parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }
}
