/*
 * Maps qualified names to package fragments, creating each fragment on first request, with the
 * built-ins package placed in the map from the start.
 */
package unnamed;

import java.util.HashMap;

/**
 * A module: its packages by name, the built-ins package among them.
 */
public final class ModuleDescriptor {
    public final HashMap<QualifiedName, PackageFragmentDescriptor> packages = new HashMap<>();

    public ModuleDescriptor() {
        // Seeding makes getPackage return the shared built-ins fragment for that name instead of
        // creating a new one.
        packages.put(BuiltInPackages.builtInsPackage, TypeBuiltIns.DEFAULT.builtInsPackage);
    }

    public final PackageFragmentDescriptor getPackage(QualifiedName fqName) {
        // computeIfAbsent creates at most one fragment per name; later calls return the same
        // instance.
        return packages.computeIfAbsent(fqName, PackageFragmentDescriptor::new);
    }
}
