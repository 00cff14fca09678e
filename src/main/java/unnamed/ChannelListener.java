/*
 * Takes the tap on a channel row's favourite star.
 */
package unnamed;

/**
 * Hears a channel row's favourite star being tapped; it then owns the toggle.
 */
public interface ChannelListener {
    void onFavoriteToggled(ChannelItem item, int position);
}
