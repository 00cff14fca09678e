/*
 * Contract for a loader that first checks whether it handles a model and then builds its LoadData
 * for a target size.
 */
package unnamed;

/**
 * Says whether it can load a model (such as a Uri) and builds the fetch for it at a size.
 */
public interface ModelLoader {
    boolean handles(Object model);

    LoadData buildLoadData(Object model, int width, int height, Options options);
}
