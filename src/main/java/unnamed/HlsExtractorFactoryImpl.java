/*
 * Immutable: payloadReaderFlags is set once at construction and cannot change.
 */
package unnamed;

/**
 * Extractor settings for HLS segments: the MPEG-TS payload reader flags.
 */
public final class HlsExtractorFactoryImpl {
    public final int payloadReaderFlags;

    public HlsExtractorFactoryImpl(int payloadReaderFlags) {
        this.payloadReaderFlags = payloadReaderFlags;
    }
}
