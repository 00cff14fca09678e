package unnamed;

/**
 * An event carrying a result to a consumer.
 */
public final class ResultEvent {
}
