package unnamed;

/**
 * Settings and serializers an encoder works with.
 */
public interface EncoderContext {
}
