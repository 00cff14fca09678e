/*
 * Immutable pair, both fixed at construction: sourceKey names the cached entry and fetcher opens
 * the data.
 */
package unnamed;

/**
 * One planned load: the key it is cached under and the fetcher that opens its data.
 */
public final class LoadData {
    public final UriKey sourceKey;
    public final UriFetcher fetcher;

    public LoadData(UriKey sourceKey, UriFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
