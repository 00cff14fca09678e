/*
 * Interface for a decoded image whose bitmap is returned for reuse after use.
 */
package unnamed;

/**
 * A decoded image; recycle() hands its bitmap back once nothing shows it.
 */
public interface ImageResource {
    Object get();

    void recycle();
}
