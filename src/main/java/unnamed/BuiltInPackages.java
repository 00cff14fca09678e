/*
 * Holds the name of the root package of the built-in declarations.
 */
package unnamed;

/**
 * Name of the package that holds the built-in classes.
 */
public final class BuiltInPackages {
    public static final QualifiedName builtInsPackage = new QualifiedName("kotlin");
}
