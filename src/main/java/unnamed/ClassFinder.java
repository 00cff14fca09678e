/*
 * Supplies the module in which built-in classes are looked up.
 */
package unnamed;

/**
 * Finds built-in classes in a module.
 */
public interface ClassFinder {
    ModuleDescriptor module();

    static void reportNull(int index) {
        throw new IllegalStateException("@NotNull method ClassFinder result " + index + " must not be null");
    }
}
