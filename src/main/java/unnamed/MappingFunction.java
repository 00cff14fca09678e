/*
 * Maps one element to another wherever a function object is passed.
 */
package unnamed;

/**
 * Maps one element to another.
 */
public interface MappingFunction {
    Object apply(Object element);
}
