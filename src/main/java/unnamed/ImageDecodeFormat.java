/*
 * Names the two preferred bitmap configurations a decoder can be given.
 */
package unnamed;

/**
 * The bitmap format a decoder should prefer.
 */
public enum ImageDecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
