package unnamed;

/**
 * Describes the span that replaces a run of text, such as an emoji glyph.
 */
public final class SpanInfo {
}
