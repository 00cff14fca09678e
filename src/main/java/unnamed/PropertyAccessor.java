/*
 * Single-method interface returning the getter through which the property's value is read.
 */
package unnamed;

/**
 * Gives the getter of a property.
 */
public interface PropertyAccessor {
    PropertyGetter getGetter();
}
