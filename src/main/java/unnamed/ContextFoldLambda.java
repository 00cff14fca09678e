/*
 * A fold operation that ignores every element and returns the accumulator, whatever kind it was
 * built with.
 */
package unnamed;

/**
 * A fold step over context elements. Kind 2 asks whether some element must be copied into a new
 * context; no element of this runtime is, so the answer carried in stays as it is.
 */
public final class ContextFoldLambda implements TwoArgFunction {
    /**
     * Stored, but never read by invoke.
     */
    public final int kind;

    public ContextFoldLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object accumulator, Object element) {
        return accumulator;
    }
}
