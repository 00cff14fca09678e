/*
 * Holds the DRM scheme of one manager. DRM_UNSUPPORTED is a single shared instance whose scheme is
 * null.
 */
package unnamed;

import java.util.UUID;

/**
 * Provides DRM sessions for one scheme. DRM_UNSUPPORTED, with no scheme, serves clear streams only.
 */
public final class DrmManager {
    public static final DrmManager DRM_UNSUPPORTED = new DrmManager(null);
    public final UUID scheme;

    public DrmManager(UUID scheme) {
        this.scheme = scheme;
    }
}
