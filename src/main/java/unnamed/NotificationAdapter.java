package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltatix.mobile.devcode.R;

import java.util.ArrayList;

/**
 * Adapter of simple rows: saved playlists (PlaylistEntry: name and channel count; a tap goes to
 * clickAction.invoke(playlist)).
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
        return new ViewHolderBase(LayoutInflater.from(context).inflate(R.layout.item_playlist, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        View row = holder.itemView;
        PlaylistEntry playlist = (PlaylistEntry) items.get(position);
        ((TextView) row.findViewById(R.id.txtPlaylistName)).setText(playlist.name);
        ((TextView) row.findViewById(R.id.txtPlaylistCount)).setText(playlist.count + " channels");
        row.setOnClickListener(v -> clickAction.invoke(playlist));
    }
}
