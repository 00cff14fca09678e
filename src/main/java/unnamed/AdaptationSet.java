/*
 * Immutable holder for one adaptation set of a DASH period. The constructor keeps the given lists
 * by reference without copying, so a caller that later changes a list changes what this object
 * reports. The raw List types carry no element type, so readers must cast the elements they take
 * out.
 */
package unnamed;

import java.util.List;

/**
 * An adaptation set of a DASH period: its id, track type, representations, accessibility
 * descriptors, essential and supplemental properties.
 */
public final class AdaptationSet {
    public final long id;
    public final int type;
    public final List representations;
    public final List accessibilityDescriptors;
    public final List essentialProperties;
    public final List supplementalProperties;

    /**
     * No argument is checked here; null lists and any type value are stored as given.
     */
    public AdaptationSet(long id, int type, List representations, List accessibilityDescriptors, List essentialProperties, List supplementalProperties) {
        this.id = id;
        this.type = type;
        this.representations = representations;
        this.accessibilityDescriptors = accessibilityDescriptors;
        this.essentialProperties = essentialProperties;
        this.supplementalProperties = supplementalProperties;
    }
}
