/*
 * Name-keyed lookup of classifiers backed by a plain map.
 */
package unnamed;

import java.util.HashMap;

/**
 * The classes of a package or the inner classes of a class, by name.
 */
public final class PackageScope {
    public final HashMap<DeclarationName, ClassifierDescriptor> classifiers = new HashMap<>();

    /**
     * location names the kind of lookup for tracking; it does not change the result.
     */
    public final ClassifierDescriptor getContributedClassifier(DeclarationName name, int location) {
        // Returns null for an unknown name; location is ignored.
        return classifiers.get(name);
    }
}
