/*
 * Keeps a static set of two qualified names, kotlin.internal.NoInfer and kotlin.internal.Exact,
 * built once at class load.
 */
package unnamed;

import java.util.Set;

public abstract class InferenceAnnotations {
    public static final Set ANNOTATIONS = ArrayUtils.toSet(new QualifiedName[]{new QualifiedName("kotlin.internal.NoInfer"), new QualifiedName("kotlin.internal.Exact")});
}
