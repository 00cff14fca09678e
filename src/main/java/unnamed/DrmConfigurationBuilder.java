/*
 * Mutable holder whose scheme and licenseUri are copied by the DrmConfiguration constructor.
 */
package unnamed;

import android.net.Uri;

import java.util.UUID;

/**
 * Values for a DrmConfiguration; a license URI needs a scheme.
 */
public final class DrmConfigurationBuilder {
    public UUID scheme;
    public Uri licenseUri;
}
