/*
 * Wraps a Java class as a classifier.
 */
package unnamed;

/**
 * Reference to a class: its Java class and simple name.
 */
public final class KClassRef implements ClassifierInfo {
    public final Class jClass;

    public KClassRef(Class jClass) {
        this.jClass = jClass;
    }

    /**
     * Null for an anonymous class, which has no name.
     */
    public final String getSimpleName() {
        return jClass.isAnonymousClass() ? null : jClass.getSimpleName();
    }

    @Override
    public final String toString() {
        // Uses the binary name, e.g. "class java.util.Map$Entry".
        return "class " + jClass.getName();
    }
}
