/*
 * Holds the upstream HTTP factory that stream URIs are opened through. The context-only
 * constructor delegates with a newly built HttpSourceFactory as upstream.
 */
package unnamed;

import android.content.Context;

/**
 * Opens stream URIs through its upstream HTTP factory (a default one when none is given).
 */
public final class DataSourceFactoryImpl {
    public final HttpSourceFactory upstream;

    public DataSourceFactoryImpl(Context context) {
        this(context, new HttpSourceFactory());
    }

    public DataSourceFactoryImpl(Context context, HttpSourceFactory upstream) {
        this.upstream = upstream;
    }
}
