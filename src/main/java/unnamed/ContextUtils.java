/*
 * Static helpers for coroutine contexts: merging a scope's context with a new one while making
 * sure a dispatcher is present, appending one context to another, and scanning a sequence for its
 * first accepted element.
 */
package unnamed;

import java.util.Iterator;

/**
 * Building coroutine contexts.
 */
public final class ContextUtils {
    /**
     * The scope's context plus context, with the default dispatcher when neither names one.
     */
    public static CoroutineContext newCoroutineContext(CoroutineScope scope, CoroutineContext context) {
        CoroutineContext combined = scope.getCoroutineContext().plus(context);
        // The default dispatcher is added only when nothing sits under the interceptor key after
        // merging, so a dispatcher from either side is kept.
        return combined.get(InterceptorKey.INSTANCE) == null ? combined.plus(DispatchersHolder.defaultDispatcher) : combined;
    }

    /**
     * original plus appended; elements that would need copying for a new coroutine do not exist in
     * this runtime, so nothing else changes.
     */
    public static CoroutineContext foldCopies(CoroutineContext original, CoroutineContext appended, boolean isNewCoroutine) {
        // isNewCoroutine is not read, and appended wins on shared keys, as plus always does.
        return original.plus(appended);
    }

    /** The first element of flow that predicate accepts, or null. */
    public static Object firstOrNull(SequenceSource flow, SelectorFunction predicate) {
        Iterator it = flow.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            // The predicate must return a Boolean: the cast fails on any other type, and unboxing
            // fails on null.
            if ((Boolean) predicate.invoke(element)) {
                return element;
            }
        }
        return null;
    }
}
