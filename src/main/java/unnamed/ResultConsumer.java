/*
 * Single callback that receives one ResultEvent per call to accept.
 */
package unnamed;

/**
 * Consumes result events.
 */
public interface ResultConsumer {
    void accept(ResultEvent event);
}
