/*
 * Holds the old and new ChannelItem lists and answers a list differ's size, identity and content
 * questions by position.
 */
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
        ChannelItem oldItem = (ChannelItem) oldList.get(oldPosition);
        ChannelItem newItem = (ChannelItem) newList.get(newPosition);
        // Two nulls match; a null against an item does not.
        if (oldItem == null || newItem == null) {
            return oldItem == newItem;
        }
        // Equal positive ids decide identity alone. With ids that are equal but 0 or negative, the
        // stream URLs must match too. Example: ids 0 and 0 with different URLs are different
        // items, and ids 5 and 7 are always different.
        return oldItem.id == newItem.id
                && (oldItem.id > 0 || Objects.equals(oldItem.streamUrl, newItem.streamUrl));
    }

    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        ChannelItem oldItem = (ChannelItem) oldList.get(oldPosition);
        ChannelItem newItem = (ChannelItem) newList.get(newPosition);
        if (oldItem == null || newItem == null) {
            return oldItem == newItem;
        }
        // Only the fields compared here count. A change to any other field never triggers a
        // rebind.
        return oldItem.favorite == newItem.favorite && Objects.equals(oldItem.title, newItem.title)
                && Objects.equals(oldItem.group, newItem.group)
                && Objects.equals(oldItem.logoUrl, newItem.logoUrl)
                && Objects.equals(oldItem.streamType, newItem.streamType)
                && Objects.equals(oldItem.category, newItem.category)
                && Objects.equals(oldItem.quality, newItem.quality);
    }
}
