package unnamed;

/**
 * Wraps one SerializationStrategy, stored in the field flow.
 */
public final class Holder {
    public final SerializationStrategy flow;

    public Holder(SerializationStrategy serializer) {
        this.flow = serializer;
    }
}
