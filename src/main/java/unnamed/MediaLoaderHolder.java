/*
 * host and index are fixed at construction; loader starts null and released false, and both are
 * set from outside.
 */
package unnamed;

/**
 * Holds the loader its host created for track index, until released.
 */
public final class MediaLoaderHolder {
    public final LoaderHost host;
    public final int index;
    public Object loader;
    public boolean released;

    public MediaLoaderHolder(LoaderHost host, int index) {
        this.host = host;
        this.index = index;
    }
}
