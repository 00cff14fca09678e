/*
 * Fills two lookup sets once, when the class loads, from eight fully qualified property names.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Built-in properties read on the JVM through a getter of another name (size(), length(),
 * name(), ordinal(), keySet() ...), by qualified and by short name.
 */
public final class SpecialProperties {
    public static final Set<QualifiedName> specialFqNames = new HashSet<>();
    public static final Set<DeclarationName> specialShortNames = new HashSet<>();

    static {
        for (String name : new String[]{"kotlin.Enum.name", "kotlin.Enum.ordinal", "kotlin.collections.Collection.size",
                "kotlin.collections.Map.size", "kotlin.CharSequence.length", "kotlin.collections.Map.keys",
                "kotlin.collections.Map.values", "kotlin.collections.Map.entries"}) {
            QualifiedName fqName = new QualifiedName(name);
            specialFqNames.add(fqName);
            // Both sets are filled in the same pass, so every qualified entry also has its short
            // name in the second set. This lets lookups match by either the qualified or the short
            // form.
            specialShortNames.add(fqName.shortName());
        }
    }
}
