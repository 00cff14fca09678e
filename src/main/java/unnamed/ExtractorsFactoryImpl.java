/*
 * Plain mutable fields; when left unset they are false and 0.
 */
package unnamed;

/**
 * Extractor settings for progressive streams: constant-bitrate seeking and the MPEG-TS flags.
 */
public final class ExtractorsFactoryImpl {
    public boolean constantBitrateSeekingEnabled;
    public int tsFlags;
}
