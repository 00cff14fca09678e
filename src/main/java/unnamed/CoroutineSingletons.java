/*
 * An enum with a single marker value, compared by identity.
 */
package unnamed;

/**
 * COROUTINE_SUSPENDED is returned by a suspending call that will resume its continuation later.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
