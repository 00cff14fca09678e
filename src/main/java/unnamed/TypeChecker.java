/*
 * Answers subtyping by recursing over KotlinType values. Flexible types are first reduced to
 * bounds, then nullability and the Nothing and Any shortcuts are checked. Next, arguments of a
 * shared constructor are compared through TypeCheckingProcedure.effectiveProjectionKind, and
 * finally the declared supertypes are searched. DEFAULT is a shared instance with no state.
 */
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
        // Taking the subtype's lower bound and the supertype's upper bound lets a flexible type
        // pass whenever any part of its range could.
        SimpleKotlinType sub = Preconditions.lowerIfFlexible(subtype);
        SimpleKotlinType sup = Preconditions.upperIfFlexible(supertype);
        // This check comes before the Nothing and Any shortcut, so a nullable Nothing is not below
        // a non-null Any.
        if (sub.nullable && !sup.nullable) {
            return false;
        }
        if (BuiltInsHelper.isNothing(sub) || BuiltInsHelper.isAny(sup)) {
            return true;
        }
        if (sub.constructor == sup.constructor) {
            List<TypeParameterDescriptor> parameters = sup.constructor.parameters;
            // Both types share a constructor, so their argument lists are read by the same index.
            for (int i = 0; i < sup.arguments.size(); i++) {
                TypeProjection subArgument = sub.arguments.get(i);
                TypeProjection superArgument = sup.arguments.get(i);
                if (superArgument.isStarProjection()) {
                    continue;
                }
                int kind = TypeCheckingProcedure.effectiveProjectionKind(parameters.get(i).varianceCode, superArgument.getProjectionKind());
                // Kind 2 skips the check that subArgument is below superArgument, and kind 3 skips
                // the reverse check. Kind 1 runs both, so the arguments must be mutual subtypes.
                // Example: List<String> against List<Any> with an out parameter gives kind 3, and
                // String below Any holds.
                boolean covariant = kind == 2
                        || isSubtypeOf(subArgument.getType(), superArgument.getType());
                boolean contravariant = kind == 3
                        || isSubtypeOf(superArgument.getType(), subArgument.getType());
                if (!covariant || !contravariant) {
                    return false;
                }
            }
            return true;
        }
        if (sub.constructor instanceof CapturedTypeConstructor) {
            TypeProjection projection = ((CapturedTypeConstructor) sub.constructor).projection;
            // A captured type passes only when its projection is out (kind 3) and the projected
            // type is below sup.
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
