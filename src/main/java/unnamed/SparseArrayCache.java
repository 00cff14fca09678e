/*
 * Groups five int-keyed SparseArrays with renderer and kind values fixed at construction; listener
 * and session stay null until assigned.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseArrayCache {
    public CacheListener listener;
    public final int renderer;
    public final int kind;
    public CacheSession session;
    public final SparseArray trackKeys;
    public final SparseArray trackValues;
    public final SparseArray formatKeys;
    public final SparseArray formatValues;
    public final SparseArray history;

    /**
     * Each array is a distinct new instance, so no two caches share a map.
     */
    public SparseArrayCache(int renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
        this.trackKeys = new SparseArray();
        this.trackValues = new SparseArray();
        this.formatKeys = new SparseArray();
        this.formatValues = new SparseArray();
        this.history = new SparseArray();
    }
}
