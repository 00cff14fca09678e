/*
 * Pairs a TypedArray with a Context. Both are fixed at construction, and the holder adds no
 * reading logic of its own.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Styled attributes read together with the context that resolves their tints.
 */
public final class TintTypedArray {
    public final Context context;
    public final TypedArray wrapped;

    public TintTypedArray(Context context, TypedArray wrapped) {
        this.context = context;
        this.wrapped = wrapped;
    }
}
