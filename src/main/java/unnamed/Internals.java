/*
 * Static helpers in three groups. Type queries read a type constructor's descriptor, recursing
 * through type-parameter bounds where needed. Job-state helpers return stored states. Text helpers
 * resolve a content type's charset and decode a whole Source with it.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Internal helpers: type queries of the type approximation, job states and text decoding.
 */
public final class Internals {
    /**
     * Fully qualified names compared against a classifier's name. Unit and String are not
     * included, so they never count as primitive.
     */
    public static final Set<String> PRIMITIVES = new HashSet<>(Arrays.asList("kotlin.Boolean", "kotlin.Char",
            "kotlin.Byte", "kotlin.Short", "kotlin.Int", "kotlin.Float", "kotlin.Long", "kotlin.Double"));

    public static TypeParameterDescriptor typeParameterOf(TypeConstructor constructor) {
        // Null unless the constructor's descriptor is a type parameter.
        return constructor.descriptor instanceof TypeParameterDescriptor ? (TypeParameterDescriptor) constructor.descriptor : null;
    }

    public static boolean isInlineClass(TypeConstructor constructor) {
        // A class counts as inline only when its descriptor carries an underlying type.
        return constructor.descriptor instanceof ClassDescriptor && ((ClassDescriptor) constructor.descriptor).underlyingType != null;
    }

    /**
     * Nullable when marked so, when a flexible upper bound is, or for a type parameter with a
     * nullable upper bound.
     */
    public static boolean isNullable(KotlinTypeMarker marker) {
        KotlinType type = (KotlinType) marker;
        // For a flexible type only its upper bound is checked, so a bound written as String? makes
        // the type nullable.
        if (Preconditions.upperIfFlexible(type).nullable) {
            return true;
        }
        TypeParameterDescriptor parameter = typeParameterOf(type.getConstructor());
        if (parameter != null) {
            // Recurses through every bound, so for T : U with U : Any? the check on T finds U's
            // nullable bound and returns true.
            for (KotlinType bound : parameter.supertypes) {
                if (isNullable(bound)) {
                    return true;
                }
            }
        }
        // Reached for a non-nullable class type, or for a type parameter whose bounds are all
        // non-nullable.
        return false;
    }

    public static boolean isMarkedNullable(SimpleTypeMarker type) {
        return ((KotlinType) type).isMarkedNullable();
    }

    /**
     * A non-null Boolean, Char or number type.
     */
    public static boolean isPrimitiveType(SimpleTypeMarker marker) {
        SimpleKotlinType type = (SimpleKotlinType) marker;
        ClassifierDescriptor descriptor = type.constructor.descriptor;
        QualifiedName fqName = descriptor == null ? null : DescriptorUtils.fqNameOrNull(descriptor);
        // A nullable Int? or a classifier without a qualified name yields false.
        return !type.nullable && fqName != null && PRIMITIVES.contains(fqName.name);
    }

    /** A job's final state as stored: the value itself or a CompletedExceptionally. */
    public static Object unboxState(Object state) {
        return state;
    }

    /** The charset a content type names, or null without one. */
    public static java.nio.charset.Charset charset(ContentType contentType) {
        // Charset.forName throws for a name that is illegal or that the runtime does not support.
        return contentType.charsetName == null ? null : java.nio.charset.Charset.forName(contentType.charsetName);
    }

    /** The whole source decoded as text. */
    public static String decodeSource(java.nio.charset.CharsetDecoder decoder, Source source) throws java.io.IOException {
        // Reads all remaining bytes into memory before decoding, so the whole body must fit in
        // memory.
        return decoder.decode(java.nio.ByteBuffer.wrap(source.readBytes())).toString();
    }
}
