/*
 * An immutable text frame. The id goes to Id3FrameBase, and the values list is stored as given.
 */
package unnamed;

import java.util.List;

/**
 * A text frame: its id, an optional description and its values.
 */
public final class TextInfoFrame extends Id3FrameBase {
    public final String description;
    public final List values;

    public TextInfoFrame(String id, String description, List values) {
        super(id);
        this.description = description;
        this.values = values;
    }
}
