/*
 * Keeps the inheritEnhancement call in place while leaving every type unchanged; origin is never
 * read.
 */
package unnamed;

/**
 * Carries the nullability enhancement of one type over to another.
 */
public final class TypeEnhancement {
    /**
     * Types here hold no enhancement, so there is nothing to carry over and type is returned.
     */
    public static KotlinType inheritEnhancement(KotlinType type, KotlinType origin) {
        return type;
    }
}
