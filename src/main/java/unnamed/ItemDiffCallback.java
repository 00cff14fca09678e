package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Compares two channel lists for the list differ: the same item has the same id (or, without an
 * id, the same stream URL); its contents are the same when the fields a row shows are equal.
 */
public final class ItemDiffCallback {
    public final List oldList;
    public final List newList;

    public ItemDiffCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    public final int getOldListSize() {
        return oldList.size();
    }

    public final int getNewListSize() {
        return newList.size();
    }

    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        ChannelItem a = (ChannelItem) oldList.get(oldPosition);
        ChannelItem b = (ChannelItem) newList.get(newPosition);
        if (a == null || b == null) {
            return a == b;
        }
        return a.id == b.id && (a.id > 0 || Objects.equals(a.streamUrl, b.streamUrl));
    }

    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        ChannelItem a = (ChannelItem) oldList.get(oldPosition);
        ChannelItem b = (ChannelItem) newList.get(newPosition);
        if (a == null || b == null) {
            return a == b;
        }
        return a.favorite == b.favorite && Objects.equals(a.title, b.title) && Objects.equals(a.group, b.group)
                && Objects.equals(a.logoUrl, b.logoUrl) && Objects.equals(a.streamType, b.streamType)
                && Objects.equals(a.category, b.category) && Objects.equals(a.quality, b.quality);
    }
}
