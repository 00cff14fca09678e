package unnamed;

import java.io.IOException;

/**
 * Thrown when an I/O error occurs.
 */
public final class IoFailureException extends TransferFailure {

    /**
     * dataType and responseCode are passed unchanged to TransferFailure.
     */
    public IoFailureException(int dataType, IOException cause, String responseCode) {
        super(dataType, cause, responseCode);
    }
}
