package unnamed;

/**
 * Values for ClippingProperties; left as is, the whole stream plays.
 */
public final class ClippingConfigurationBuilder {
}
