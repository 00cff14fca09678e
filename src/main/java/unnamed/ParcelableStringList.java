/*
 * Parcelable holder for a label and a list of strings, written as framed numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableStringList extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableStringList> CREATOR;
    public final String label;
    public final List items;

    public ParcelableStringList(String label, ArrayList items) {
        this.items = items;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The outer frame wraps every field; endHeader closes each frame after its content is
        // written.
        int header = ColorMath.beginHeader(dest, 20293);
        // Field 1 holds the string list and is left out entirely when items is null; field 2 holds
        // the label.
        if (items != null) {
            int listHeader = ColorMath.beginHeader(dest, 1);
            dest.writeStringList(items);
            ColorMath.endHeader(dest, listHeader);
        }
        ColorMath.writeString(dest, 2, label);
        ColorMath.endHeader(dest, header);
    }

    static {
        CREATOR = new IndexedCreator(16);
    }
}
