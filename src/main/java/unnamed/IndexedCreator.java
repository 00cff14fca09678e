/*
 * Creates ParcelableStringList objects from a parcel by walking a size-prefixed field layout.
 * Field ids it does not know are skipped by size, so they never shift later reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads back what ParcelableStringList.writeToParcel wrote: an object header, then fields 1
 * (items) and 2 (label), each with a header giving its id and size.
 */
public final class IndexedCreator implements Parcelable.Creator<ParcelableStringList> {

    public IndexedCreator(int kind) {
    }

    @Override
    public final ParcelableStringList createFromParcel(Parcel in) {
        // The first int of the object header is read and discarded. The next int gives the size of
        // the object that follows.
        in.readInt();
        // The end position is the size plus the position just after the size int.
        int end = in.readInt() + in.dataPosition();
        ArrayList items = null;
        String label = null;
        while (in.dataPosition() < end) {
            // Only the low 16 bits of a field header are the field id.
            int id = in.readInt() & 0xFFFF;
            int fieldEnd = in.readInt() + in.dataPosition();
            if (id == 1) {
                items = in.createStringArrayList();
            } else if (id == 2) {
                label = in.readString();
            }
            // Jumps to the end of the field whatever was read, which skips unknown fields and any
            // padding.
            in.setDataPosition(fieldEnd);
        }
        // Either value stays null if its field was absent.
        return new ParcelableStringList(label, items);
    }

    @Override
    public final ParcelableStringList[] newArray(int size) {
        return new ParcelableStringList[size];
    }
}
