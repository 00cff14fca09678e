/*
 * Single-method interface that takes an untyped element and returns a boolean.
 */
package unnamed;

/**
 * A test on one element.
 */
public interface Predicate {
    boolean apply(Object element);
}
