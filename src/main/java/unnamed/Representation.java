package unnamed;

/**
 * One representation (a single encoding) of a DASH adaptation set.
 */
public final class Representation {
}
