/*
 * Mutable mirror of SelectorParameters whose field initializers are the defaults: three flags on,
 * the rest off or null. The constructor overwrites all of them from existing parameters when
 * given, and setPreferredTextFromCaptioning can then fill the text language from the system
 * caption settings.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.CaptioningManager;

import java.util.Locale;

/**
 * Editable copy of SelectorParameters (the defaults when built from null).
 */
public final class SelectorParametersBuilder {
    public boolean exceedRendererCapabilitiesIfNecessary = true;
    public boolean allowVideoMixedMimeTypeAdaptiveness;
    public boolean allowVideoNonSeamlessAdaptiveness;
    public boolean exceedVideoConstraintsIfNecessary = true;
    public boolean allowMultipleAdaptiveSelections = true;
    public String preferredTextLanguage;

    public SelectorParametersBuilder(SelectorParameters parameters) {
        // Null keeps the field initializers, so new SelectorParametersBuilder(null) yields the
        // defaults.
        if (parameters != null) {
            exceedRendererCapabilitiesIfNecessary = parameters.exceedRendererCapabilitiesIfNecessary;
            allowVideoMixedMimeTypeAdaptiveness = parameters.allowVideoMixedMimeTypeAdaptiveness;
            allowVideoNonSeamlessAdaptiveness = parameters.allowVideoNonSeamlessAdaptiveness;
            exceedVideoConstraintsIfNecessary = parameters.exceedVideoConstraintsIfNecessary;
            allowMultipleAdaptiveSelections = parameters.allowMultipleAdaptiveSelections;
            preferredTextLanguage = parameters.preferredTextLanguage;
        }
    }

    /** Prefers subtitles in the system captioning language while captions are switched on. */
    public final void setPreferredTextFromCaptioning(Context context) {
        CaptioningManager captioning = context.getSystemService(CaptioningManager.class);
        // Nothing changes when the service is missing, captions are off or no locale is set, so an
        // earlier language stays.
        if (captioning != null && captioning.isEnabled()) {
            Locale locale = captioning.getLocale();
            if (locale != null) {
                // toLanguageTag gives a BCP 47 tag, such as en-US for Locale.US.
                preferredTextLanguage = locale.toLanguageTag();
            }
        }
    }
}
