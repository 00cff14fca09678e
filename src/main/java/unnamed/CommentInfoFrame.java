/*
 * An ID3 comment frame, tagged COMM through the base class, that carries its language, description
 * and text exactly as given.
 */
package unnamed;

/**
 * A comment frame: language code, description and text.
 */
public final class CommentInfoFrame extends Id3FrameBase {
    public final String language;
    public final String description;
    public final String text;

    public CommentInfoFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }
}
