package unnamed;

/**
 * A request passed along a chain of RequestSteps.
 */
public final class Request {
}
