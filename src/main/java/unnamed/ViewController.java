/*
 * A callback interface that receives each TrackFormat of the shown video through update.
 */
package unnamed;

/**
 * Told about the format of the video a view shows.
 */
public interface ViewController {

    void update(TrackFormat format);
}
