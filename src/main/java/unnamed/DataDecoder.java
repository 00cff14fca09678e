/*
 * handles tells whether this decoder takes the data under the options, and decode builds the image
 * at the given width and height.
 */
package unnamed;

import java.io.IOException;

/**
 * Decodes one kind of source data into an image.
 */
public interface DataDecoder {
    boolean handles(Object data, Options options);

    ImageResource decode(Object data, int width, int height, Options options) throws IOException;
}
