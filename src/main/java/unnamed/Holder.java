package unnamed;

/**
 * Wraps one SerializationStrategy, stored in the field serializer.
 */
public final class Holder {
    public final SerializationStrategy serializer;

    public Holder(SerializationStrategy serializer) {
        this.serializer = serializer;
    }
}
