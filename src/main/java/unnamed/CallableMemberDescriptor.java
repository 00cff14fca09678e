/*
 * Adds to a declaration its value parameters and the members it overrides, as raw collections.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * A function or property member, with its parameters and the members it overrides.
 */
public interface CallableMemberDescriptor extends DeclarationDescriptor {
    List getValueParameters();

    Collection getOverriddenDescriptors();
}
