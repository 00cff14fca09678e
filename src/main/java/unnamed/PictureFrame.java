/*
 * Holds the parts of one attached-picture frame as public final fields, set once by the
 * constructor. The base always receives the frame id APIC, and the image array is kept as passed.
 */
package unnamed;

/**
 * An attached picture: MIME type, description, picture type (3 front cover) and image bytes.
 */
public final class PictureFrame extends Id3FrameBase {
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public PictureFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }
}
