package unnamed;

/**
 * A menu shown as a list that owns its item views.
 */
public interface MenuItemOwner {
}
