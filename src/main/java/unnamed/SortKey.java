/*
 * Ordering key for a track format that compares first on whether the support flags are within
 * renderer capabilities and then on the default flag.
 */
package unnamed;

public final class SortKey implements Comparable {
    public final boolean isDefault;
    public final boolean isWithinRendererCapabilities;

    public SortKey(TrackFormat trackFormat, int supportFlags) {
        // Bit 1 of the format flags marks the default track.
        this.isDefault = (trackFormat.flags & 1) != 0;
        this.isWithinRendererCapabilities = FormatSupport.isSupported(supportFlags, false);
    }

    @Override
    public final int compareTo(Object obj) {
        SortKey sortKey = (SortKey) obj;
        CompareChain chain = CompareChain.START.compare(this.isWithinRendererCapabilities,
                sortKey.isWithinRendererCapabilities);
        return chain.compare(this.isDefault, sortKey.isDefault).result();
    }
}
