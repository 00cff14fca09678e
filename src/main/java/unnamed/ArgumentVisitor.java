/*
 * Callbacks for the arguments of an annotation, one method per argument shape. The methods that
 * return a visitor let the caller visit a nested annotation or an array's elements.
 */
package unnamed;

/**
 * Visits the arguments of an annotation: plain values, enum entries, class literals, nested
 * annotations and arrays. A nested visitor is null when the argument is skipped.
 */
public interface ArgumentVisitor {
    void visit(DeclarationName name, Object value);

    void visitEnum(DeclarationName name, QualifiedClassId enumClass, DeclarationName entryName);

    void visitClassLiteral(DeclarationName name, BoundValue value);

    /**
     * A null return means the nested annotation's arguments are not visited.
     */
    ArgumentVisitor visitAnnotation(QualifiedClassId classId, DeclarationName name);

    /**
     * A null return skips the array's elements the same way.
     */
    ArrayValueVisitor visitArray(DeclarationName name);
}
