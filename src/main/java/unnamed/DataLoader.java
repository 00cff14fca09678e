/*
 * Declares a single load operation that takes a fetch request and a callback and returns an
 * object.
 */
package unnamed;

public interface DataLoader {

    Object load(FetchRequest request, Callback cb);
}
