/*
 * A Function that casts its argument to Class and returns JvmDescriptors.desc for it. Input that
 * is not a Class throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

/**
 * Maps a Class to its JVM type descriptor.
 */
public final class DescriptorLambda {
    public static final Function<Object, String> CLASS_TO_DESC = type -> JvmDescriptors.desc((Class) type);
}
