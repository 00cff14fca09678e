/*
 * Immutable snapshot of track-selection options, copied field by field from a builder. To change
 * one, build a SelectorParametersBuilder from this instance, edit it, and construct a new
 * instance.
 */
package unnamed;

/**
 * Track selection constraints, fixed when built; SelectorParametersBuilder changes a copy.
 */
public final class SelectorParameters {
    public final boolean exceedRendererCapabilitiesIfNecessary;
    public final boolean allowVideoMixedMimeTypeAdaptiveness;
    public final boolean allowVideoNonSeamlessAdaptiveness;
    public final boolean exceedVideoConstraintsIfNecessary;
    public final boolean allowMultipleAdaptiveSelections;
    public final String preferredTextLanguage;

    public SelectorParameters(SelectorParametersBuilder builder) {
        this.exceedRendererCapabilitiesIfNecessary = builder.exceedRendererCapabilitiesIfNecessary;
        this.allowVideoMixedMimeTypeAdaptiveness = builder.allowVideoMixedMimeTypeAdaptiveness;
        this.allowVideoNonSeamlessAdaptiveness = builder.allowVideoNonSeamlessAdaptiveness;
        this.exceedVideoConstraintsIfNecessary = builder.exceedVideoConstraintsIfNecessary;
        this.allowMultipleAdaptiveSelections = builder.allowMultipleAdaptiveSelections;
        // A field added here must also be copied in the builder's constructor, or a round trip
        // through the builder resets it to the builder's default.
        this.preferredTextLanguage = builder.preferredTextLanguage;
    }
}
