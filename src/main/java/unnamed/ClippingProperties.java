/*
 * Takes a builder but keeps nothing from it, so items stay unclipped.
 */
package unnamed;

/**
 * A media item's clipping; the items built here play unclipped.
 */
public final class ClippingProperties {
    public ClippingProperties(ClippingConfigurationBuilder builder) {
    }
}
