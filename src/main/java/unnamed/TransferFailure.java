/*
 * IOException that also keeps an int type; message and cause go to the superclass.
 */
package unnamed;

import java.io.IOException;

/**
 * A failed transfer; type says what was being transferred.
 */
public class TransferFailure extends IOException {
    public final int type;

    public TransferFailure(int type, IOException cause, String message) {
        super(message, cause);
        this.type = type;
    }
}
