/*
 * Single-method contract that produces a module's data as a ComputedValue.
 */
package unnamed;

/**
 * Loads the data of a module.
 */
public interface ModuleLoader {
    ComputedValue load();
}
