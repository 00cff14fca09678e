/*
 * build returns the very instance given at construction, so every caller shares that one object.
 */
package unnamed;

/**
 * Hands the image loader the same default request options for every load.
 */
public final class FixedOptionsFactory {
    public final RequestOptions options;

    public FixedOptionsFactory(RequestOptions options) {
        this.options = options;
    }

    public final RequestOptions build() {
        return options;
    }
}
