/*
 * Base class for metadata frames, holding only the frame id.
 */
package unnamed;

/**
 * A metadata frame with its id (e.g. "TIT2", "COMM", "APIC").
 */
public abstract class Id3FrameBase {
    public final String id;

    public Id3FrameBase(String id) {
        this.id = id;
    }
}
