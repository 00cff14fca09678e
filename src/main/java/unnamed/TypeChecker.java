package unnamed;

import java.util.List;

/**
 * Decides whether one type is a subtype of another.
 */
public class TypeChecker {
    public static final TypeChecker DEFAULT = new TypeChecker();

    /**
     * Nothing is below and Any above every type; a nullable type is never below a non-null one.
     * Equal constructors compare arguments by variance (out: covariant, in: contravariant,
     * invariant: equal). Otherwise the subtype's declared supertypes are tried, as declared,
     * without substituting its arguments.
     */
    public final boolean isSubtypeOf(KotlinType subtype, KotlinType supertype) {
        SimpleKotlinType sub = Preconditions.lowerIfFlexible(subtype);
        SimpleKotlinType sup = Preconditions.upperIfFlexible(supertype);
        if (sub.nullable && !sup.nullable) {
            return false;
        }
        if (BuiltInsHelper.isNothing(sub) || BuiltInsHelper.isAny(sup)) {
            return true;
        }
        if (sub.constructor == sup.constructor) {
            List<TypeParameterDescriptor> parameters = sup.constructor.parameters;
            for (int i = 0; i < sup.arguments.size(); i++) {
                TypeProjection a = sub.arguments.get(i);
                TypeProjection b = sup.arguments.get(i);
                if (b.isStarProjection()) {
                    continue;
                }
                int kind = TypeCheckingProcedure.effectiveProjectionKind(parameters.get(i).varianceCode, b.getProjectionKind());
                boolean covariant = kind == 2 || isSubtypeOf(a.getType(), b.getType());
                boolean contravariant = kind == 3 || isSubtypeOf(b.getType(), a.getType());
                if (!covariant || !contravariant) {
                    return false;
                }
            }
            return true;
        }
        if (sub.constructor instanceof CapturedTypeConstructor) {
            TypeProjection projection = ((CapturedTypeConstructor) sub.constructor).projection;
            return projection.getProjectionKind() == 3 && isSubtypeOf(projection.getType(), sup);
        }
        for (KotlinType type : sub.constructor.descriptor.supertypes) {
            if (isSubtypeOf(type, sup)) {
                return true;
            }
        }
        return false;
    }
}
