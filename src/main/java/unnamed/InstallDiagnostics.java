/*
 * Interface for receiving progress and results of a profile install.
 */
package unnamed;

/**
 * Hears how installing the app's startup profile went.
 */
public interface InstallDiagnostics {
    void logCompressedProfile();

    /** code is one of the RESULT_ codes; data carries the cause of a failure. */
    void reportInstallResult(int code, Object data);
}
