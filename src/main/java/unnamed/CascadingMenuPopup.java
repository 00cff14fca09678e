package unnamed;

/**
 * A menu popup that opens submenus beside it, each in its own popup.
 */
public abstract class CascadingMenuPopup extends MenuPopup {
}
