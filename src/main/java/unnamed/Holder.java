package unnamed;

/**
 * Wraps one ValueSerializer, stored in the field flow.
 */
public final class Holder {
    public final ValueSerializer flow;

    public Holder(ValueSerializer serializer) {
        this.flow = serializer;
    }
}
