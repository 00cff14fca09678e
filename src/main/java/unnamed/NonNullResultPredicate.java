package unnamed;

/**
 * Accepts a converter result that is not null, or any result once the body is used up.
 */
public final class NonNullResultPredicate implements SelectorFunction {
    public final ByteReadChannel body;

    public NonNullResultPredicate(ByteReadChannel body, Continuation unused, int arity) {
        this.body = body;
    }

    @Override
    public final Object invoke(Object result) {
        return result != null || body.isClosedForRead();
    }
}
