/*
 * Describes a type parameter. Its upper bounds go to ClassifierDescriptor as supertypes, which
 * representativeUpperBound and TypeChecker read. varianceCode is the declared variance that
 * TypeChecker passes to effectiveProjectionKind.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A declared type parameter with its variance (1 invariant, 2 in, 3 out) and upper bounds.
 */
public final class TypeParameterDescriptor extends ClassifierDescriptor {
    public final int varianceCode;

    public TypeParameterDescriptor(DeclarationDescriptor container, DeclarationName name, int varianceCode, List<KotlinType> upperBounds) {
        super(container, name, upperBounds, Collections.emptyList());
        this.varianceCode = varianceCode;
    }

    public final int getVarianceCode() {
        return varianceCode;
    }
}
