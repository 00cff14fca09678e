package unnamed;

/**
 * Marks the listener a BottomNavigationView holds in its field selectedListener; the menu callback
 * (CallbackAdapter.onNavigationItemSelected) reads the screen from it and switches the tab.
 */
public interface NavigationSelectedListener {
}
