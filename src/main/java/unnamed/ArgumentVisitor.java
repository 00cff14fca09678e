package unnamed;

/**
 * Visits the arguments of an annotation: plain values, enum entries, class literals, nested
 * annotations and arrays. A nested visitor is null when the argument is skipped.
 */
public interface ArgumentVisitor {
    void onItemChanged(DeclarationName name, Object value);

    void onTransitionEnd(DeclarationName name, QualifiedClassId enumClass, DeclarationName entryName);

    void onDataBound(DeclarationName name, BoundValue value);

    ArgumentVisitor createFallbackSelector(QualifiedClassId classId, DeclarationName name);

    ArrayValueVisitor createAnimator(DeclarationName name);
}
