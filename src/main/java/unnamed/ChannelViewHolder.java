/*
 * Caches the views of one channel row when it is built, so binding needs no lookups. findViewById
 * returns null for an id missing from the layout, so each view field may be null and binding code
 * must check it. viewType records which layout this row was inflated from.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatix.mobile.devcode.R;

/**
 * One channel row of a ChannelAdapter; a view its layout lacks stays null.
 */
public final class ChannelViewHolder extends ViewHolderBase {
    public final ChannelAdapter adapter;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView formatText;
    public final ImageView faveButton;
    public final ImageView logoImage;

    public ChannelViewHolder(ChannelAdapter adapter, View itemView, int viewType) {
        super(itemView);
        this.adapter = adapter;
        this.viewType = viewType;
        titleText = itemView.findViewById(R.id.channelTitle);
        subtitleText = itemView.findViewById(R.id.channelSubtitle);
        formatText = itemView.findViewById(R.id.channelFormat);
        faveButton = itemView.findViewById(R.id.channelFavorite);
        logoImage = itemView.findViewById(R.id.channelLogo);
    }
}
