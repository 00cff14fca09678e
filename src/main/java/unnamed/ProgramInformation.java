package unnamed;

/**
 * Program information of a DASH manifest.
 */
public final class ProgramInformation {
}
