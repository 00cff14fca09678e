/*
 * Plain holder of settings. Player's constructor reads only bandwidthMeterSupplier and
 * trackSelectorSupplier and casts what they supply, so both must be set, with the right types,
 * before a Player is constructed.
 */
package unnamed;

import android.content.Context;

/**
 * Collects the components and settings a Player is built from. Setters check buildCalled first.
 */
public final class PlayerBuilder {
    public final Context context;
    public boolean buildCalled;
    public FixedSupplier bandwidthMeterSupplier;
    public FixedSupplier renderersFactorySupplier;
    public FixedSupplier mediaSourceFactorySupplier;
    public FixedSupplier trackSelectorSupplier;
    public FixedSupplier loadControlSupplier;
    public SeekSettings seekParameters;
    public AudioAttrs audioAttributes;
    public boolean handleAudioFocus;
    public boolean handleAudioBecomingNoisy;
    public int videoScalingMode;
    public int wakeMode;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
