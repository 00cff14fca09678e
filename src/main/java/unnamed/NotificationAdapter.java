/*
 * Adapter that binds two kinds of rows into the same item_playlist layout. items is untyped, so
 * each bind checks the element's class: a NotificationItem first, anything else cast to
 * PlaylistEntry. Only playlist rows get a logo and a click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaltatix.mobile.devcode.R;

import java.util.ArrayList;

/**
 * Adapter of simple rows: PlaylistEntry (logo, name and channel count; a tap goes to
 * clickAction.invoke(playlist)) or NotificationItem (title, message and time).
 */
public final class NotificationAdapter extends ListAdapterBase {
    public Context context;
    public ArrayList items = new ArrayList();
    public ListenerEvent clickAction;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever its item.
        return new ViewHolderBase(LayoutInflater.from(context).inflate(R.layout.item_playlist, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        View row = holder.itemView;
        TextView name = row.findViewById(R.id.txtPlaylistName);
        TextView detail = row.findViewById(R.id.txtPlaylistCount);
        ImageView logo = row.findViewById(R.id.imgPlaylistLogo);
        // The logo is hidden on every bind because row views are reused; only a playlist with a
        // non-empty logoUrl shows it again.
        logo.setVisibility(View.GONE);
        if (items.get(position) instanceof NotificationItem) {
            NotificationItem n = (NotificationItem) items.get(position);
            name.setText(n.title);
            // Example: message "Hi" and timestamp "10:00" give "Hi  10:00", with two spaces
            // between them.
            detail.setText(n.message + "  " + n.timestamp);
            return;
        }
        PlaylistEntry playlist = (PlaylistEntry) items.get(position);
        name.setText(playlist.name);
        // Example: a count of 12 gives "12 channels".
        detail.setText(playlist.count + " channels");
        if (playlist.logoUrl != null && !playlist.logoUrl.isEmpty()) {
            logo.setVisibility(View.VISIBLE);
            Glide.with(context).load(playlist.logoUrl).into(logo);
        }
        // The listener captures this bind's playlist, so a reused row reports the item it now
        // shows.
        row.setOnClickListener(v -> clickAction.invoke(playlist));
    }
}
