/*
 * One class serves three listener roles. kind is not kept, so every instance answers all three,
 * and which one fires depends on where the instance is registered.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zaltatix.mobile.devcode.HomeActivity;

/**
 * Home's small actions: a click (kind 9, the empty state's button) goes back to Live TV, an edit
 * of the search box (kind 0) filters the list, a tapped category row (kind 1) opens it.
 */
public final class HomeAction implements View.OnClickListener, TextWatcher, ListenerEvent {
    public final HomeActivity home;

    public HomeAction(HomeActivity home, int kind) {
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        home.resetHome();
    }

    /**
     * Left empty, like onTextChanged, because filtering needs only the final text passed to
     * afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        home.search(text.toString());
    }

    /**
     * The argument must be a PlaylistEntry; any other type throws ClassCastException.
     */
    @Override
    public final void invoke(Object category) {
        home.openCategory(((PlaylistEntry) category).name);
    }
}
