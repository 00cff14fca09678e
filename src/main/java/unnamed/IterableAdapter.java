/*
 * Holds one source object and a kind code and builds a new iterator from them on every iterator
 * call. Kinds 0 to 4 cast the source to an array, an Iterable, a suspend block or a string, or
 * hand it to SourceIterator. Any other kind gets an AdapterIterator over this adapter.
 */
package unnamed;

import java.util.Iterator;

public final class IterableAdapter implements SequenceSource {
    public final Object source;
    public final int kind;

    public IterableAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // The kind decides how the source is turned into an iterator.
    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object obj = this.source;
        // A source that does not match the type its kind expects fails with ClassCastException.
        switch (kind) {
            case 0:
                Object[] array = (Object[]) obj;
                return new ArrayIterator(array);
            case 1:
                Iterable iterable = (Iterable) obj;
                return iterable.iterator();
            case 2:
                SuspendBlock block = (SuspendBlock) obj;
                YieldIterator yieldIterator = new YieldIterator();
                // The coroutine is created with the iterator as both receiver and completion and
                // is stored as the iterator's next step.
                yieldIterator.nextStep = IntrinsicsHelpers.createCoroutineUnintercepted(yieldIterator, yieldIterator, block);
                return yieldIterator;
            case 3:
                return new SourceIterator(obj, 0);
            case 4:
                return new StringIterator((String) obj);
            default:
                return new AdapterIterator(this);
        }
    }
}
