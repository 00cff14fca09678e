/*
 * An immutable comparison chain. Each step returns this once a non-zero result is held, and
 * otherwise a chain holding the new comparison; result reads the outcome.
 */
package unnamed;

/**
 * Chains comparisons: the first non-zero one decides. Example:
 * START.compareInts(1, 1).compare(true, false).result() is 1.
 */
public final class CompareChain {
    public static final CompareChain START = new CompareChain(0);
    private final int value;

    private CompareChain(int value) {
        this.value = value;
    }

    public static CompareChain fromResult(int result) {
        // Zero results reuse the START instance, so only non-zero outcomes allocate.
        return result == 0 ? START : new CompareChain(result);
    }

    /** false sorts before true. */
    public final CompareChain compare(boolean first, boolean second) {
        // Short-circuits once decided: the caller still evaluates the arguments, but they are not
        // compared.
        return value != 0 ? this : fromResult(Boolean.compare(first, second));
    }

    public final CompareChain compareInts(int first, int second) {
        return value != 0 ? this : fromResult(Integer.compare(first, second));
    }

    public final CompareChain compareWith(Object first, Object second, java.util.Comparator comparator) {
        return value != 0 ? this : fromResult(comparator.compare(first, second));
    }

    public final int result() {
        return value;
    }
}
