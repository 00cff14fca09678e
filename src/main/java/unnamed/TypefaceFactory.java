/*
 * One shared TypefaceCreator, created when the class loads, exposed as a FamilyTypefaceFactory.
 */
package unnamed;

/**
 * Holds the factory that builds typefaces from font files.
 */
public final class TypefaceFactory {
    public static final FamilyTypefaceFactory impl = new TypefaceCreator();
}
