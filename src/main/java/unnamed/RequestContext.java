package unnamed;

/**
 * What a RequestStep runs in.
 */
public final class RequestContext {
}
