/*
 * The constructor takes the upstream HTTP factory out of the DataSourceFactoryImpl and hands that
 * same instance to a new FactoryLoader. The field must therefore be assigned before the loader is
 * built. loadErrorHandlingPolicy stays null until setLoadErrorHandlingPolicy is called.
 */
package unnamed;

/**
 * Builds media sources for the player from its data source factory, extractors and load error
 * policy; per-type factories are kept by the delegate loader.
 */
public final class MediaSourceFactoryImpl {
    public HttpSourceFactory dataSourceFactory;
    public final FactoryLoader delegateFactoryLoader;
    public final ExtractorsFactoryImpl extractorsFactory;
    public RetryPolicy loadErrorHandlingPolicy;

    public MediaSourceFactoryImpl(DataSourceFactoryImpl dataSourceFactory, ExtractorsFactoryImpl extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory.upstream;
        this.delegateFactoryLoader = new FactoryLoader(this.dataSourceFactory);
        this.extractorsFactory = extractorsFactory;
    }

    public final void setLoadErrorHandlingPolicy(RetryPolicy policy) {
        this.loadErrorHandlingPolicy = policy;
    }
}
