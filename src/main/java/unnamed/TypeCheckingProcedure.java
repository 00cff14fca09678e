/*
 * Holds the variance arithmetic that TypeChecker uses for each argument, plus a helper that always
 * throws IllegalArgumentException naming the argument index.
 */
package unnamed;

/**
 * Projection kinds used in type checking (1 invariant, 2 in, 3 out).
 */
public final class TypeCheckingProcedure {
    /**
     * The kind an argument acts with, given its parameter's declared variance and its own
     * projection. An invariant side takes the other; in against out conflicts and acts as out.
     */
    public static int effectiveProjectionKind(int parameterVariance, int projectionKind) {
        if (parameterVariance == 1) {
            return projectionKind;
        }
        if (projectionKind == 1 || projectionKind == parameterVariance) {
            return parameterVariance;
        }
        // Reached only when parameter and projection are 2 and 3 in either order; for example,
        // parameter 2 (in) with projection 3 (out) gives 3.
        return 3;
    }

    public static void reportNullArgument(int index) {
        throw new IllegalArgumentException("Argument " + index + " for @NotNull parameter of TypeCheckingProcedure must not be null");
    }
}
