/*
 * Builds the constructor of a captured type from its projection. It has no declaration and no type
 * parameters, which the null and empty list passed to super give it.
 */
package unnamed;

import java.util.Collections;

/**
 * Constructor of a captured type: stands for one unknown type within a projection, e.g. the
 * argument of {@code List<out Number>}.
 */
public final class CapturedTypeConstructor extends TypeConstructor {
    public final TypeProjection projection;

    public CapturedTypeConstructor(TypeProjection projection) {
        super(null, Collections.emptyList());
        this.projection = projection;
    }

    public final TypeProjection getProjection() {
        return projection;
    }
}
