/*
 * Extends classifier info with a name and a list of upper bounds.
 */
package unnamed;

import java.util.List;

public interface TypeParameterInfo extends ClassifierInfo {
    String getName();

    List getUpperBounds();
}
