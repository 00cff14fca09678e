/*
 * Builds JVM descriptor strings from Java classes.
 */
package unnamed;

/**
 * JVM type descriptors: int gives "I", String[] gives "[Ljava/lang/String;".
 */
public final class JvmDescriptors {
    public static String desc(Class type) {
        if (type.isArray()) {
            // Array levels recurse, so int[][] gives "[[I".
            return "[" + desc(type.getComponentType());
        }
        if (!type.isPrimitive()) {
            return "L" + type.getName().replace('.', '/') + ";";
        }
        switch (type.getName()) {
            case "boolean":
                return "Z";
            case "long":
                return "J";
            default:
                // Every other primitive uses its upper-cased first letter, e.g. double gives "D"
                // and byte gives "B". Boolean and long are special-cased because their letters
                // differ from that rule.
                return type.getName().substring(0, 1).toUpperCase();
        }
    }
}
