/*
 * Has no fields, so the shared EMPTY instance serves every item.
 */
package unnamed;

/**
 * Metadata of the request that led to a media item; the items built here carry none.
 */
public final class RequestMetadata {
    public static final RequestMetadata EMPTY = new RequestMetadata();
}
