/*
 * Marker interface that adds nothing to what RootInterface declares.
 */
package unnamed;

public interface BaseInterface extends RootInterface {
}
