/*
 * Immutable pair of package and relative name with plain getters. No equals is defined, so two ids
 * with equal parts are still different objects to equals.
 */
package unnamed;

/**
 * Names a class by its package and its name within the package, e.g. "kotlin.collections" and
 * "Map.Entry".
 */
public final class QualifiedClassId {
    public final String packageName;
    public final QualifiedName relativeName;

    public QualifiedClassId(String packageName, QualifiedName relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final QualifiedName getRelativeName() {
        return relativeName;
    }
}
