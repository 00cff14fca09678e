/*
 * Builds an attribute collection keyed by each attribute's class. Every class maps to an index in
 * the shared TYPE_INDEX registry, and the store keeps at most one attribute per index. Storage
 * starts empty, becomes a single-entry holder for the first attribute, and switches to an array
 * store once a second distinct index appears. isEmpty and iteration read whichever store is
 * current.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ObservableList implements Iterable, MappedMarker {
    public static final TypeRegistry TYPE_INDEX = new TypeRegistry(12);
    /**
     * EMPTY is built from an empty list, so its storage stays the empty instance.
     */
    public static final ObservableList EMPTY = new ObservableList(EmptyList.INSTANCE);
    public IndexedStorage storage = EmptyStorage.INSTANCE;

    public ObservableList(List list) {
        for (TypeAttribute attribute : (List<TypeAttribute>) list) {
            attribute.getClass();
            // The index comes from the attribute's own class, so attributes of one type share it.
            int index = TYPE_INDEX.indexOf(ReflectionHolder.factory.getOrCreateKotlinClass(attribute.getClass()));
            int count = this.storage.count();
            if (count != 0) {
                if (count == 1) {
                    IndexedStorage current = this.storage;
                    current.getClass();
                    SingleEntryStorage single = (SingleEntryStorage) current;
                    int existingIndex = single.index;
                    // When the index matches the held entry, the new attribute replaces it, so a
                    // later attribute of a class overrides an earlier one.
                    if (existingIndex == index) {
                        this.storage = new SingleEntryStorage(index, attribute);
                        continue;
                    } else {
                        // A second distinct index moves the held entry into a new 20-slot array
                        // store before the new attribute is added below.
                        Object[] array = new Object[20];
                        ArrayStorage buffer = new ArrayStorage();
                        buffer.items = array;
                        buffer.size = 0;
                        this.storage = buffer;
                        buffer.set(existingIndex, single.value);
                    }
                }
                // Reached both right after the switch and for every later attribute once the store
                // holds two or more entries.
                this.storage.set(index, attribute);
            } else {
                // An empty store becomes a single-entry holder.
                this.storage = new SingleEntryStorage(index, attribute);
            }
        }
    }

    public final boolean isEmpty() {
        return this.storage.count() == 0;
    }

    @Override
    public final Iterator iterator() {
        return this.storage.iterator();
    }
}
