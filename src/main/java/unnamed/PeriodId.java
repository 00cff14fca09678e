/*
 * Value key of a media period, usable in hash-based collections.
 */
package unnamed;

import java.util.Objects;

/**
 * Identifies a media period: its uid and, for an ad, its ad group (-1 when not an ad).
 */
public final class PeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public PeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public final boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Both uid and ad group must match: ("a", -1) and ("a", 0) differ, and the second is an
        // ad.
        return obj instanceof PeriodId && ((PeriodId) obj).adGroupIndex == adGroupIndex && Objects.equals(((PeriodId) obj).periodUid, periodUid);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal ids hash alike.
        return Objects.hash(periodUid, adGroupIndex);
    }
}
