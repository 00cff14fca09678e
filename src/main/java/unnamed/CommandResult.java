/*
 * An immutable result code paired with an extras bundle that starts empty and that callers can
 * fill.
 */
package unnamed;

import android.os.Bundle;

/**
 * A custom session command's result code (0 success, 1 cancelled, -1 failed) and extras.
 */
public final class CommandResult {
    public final int resultCode;
    public final Bundle extras = new Bundle();

    public CommandResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
