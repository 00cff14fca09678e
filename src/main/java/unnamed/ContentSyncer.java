/*
 * Holds only its target store; this class itself schedules no tasks.
 */
package unnamed;

/**
 * Applies added and changed items to its store on the thread that runs its tasks.
 */
public final class ContentSyncer {
    public final ContentStore store;

    public ContentSyncer(ContentStore store) {
        this.store = store;
    }
}
