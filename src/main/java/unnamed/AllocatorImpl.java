package unnamed;

/**
 * The load control's buffer memory; frames are not decoded here, so nothing is allocated.
 */
public final class AllocatorImpl {
}
