/*
 * Declares a reflectable property whose value is read with two receivers.
 */
package unnamed;

/**
 * A property read with two receivers.
 */
public interface ReadableProperty extends ReflectableProperty {
    Object invoke(Object receiver1, Object receiver2);
}
