/*
 * Immutable snapshot of a DrmConfigurationBuilder. Its fields are read once at construction, so
 * later changes to the builder do not reach it.
 */
package unnamed;

import android.net.Uri;

import java.util.UUID;

/**
 * The DRM scheme of a protected media item and where its licenses come from.
 */
public final class DrmConfiguration {
    public final UUID scheme;
    public final Uri licenseUri;

    public DrmConfiguration(DrmConfigurationBuilder builder) {
        this.scheme = builder.scheme;
        this.licenseUri = builder.licenseUri;
    }
}
