/*
 * Pairs a classifier with its type parameter list. TypeChecker treats two types as having the same
 * constructor only when they share this very object.
 */
package unnamed;

import java.util.List;

/**
 * What a type is made from: a class or a type parameter, with the parameters its arguments fill.
 */
public class TypeConstructor {
    public final ClassifierDescriptor descriptor;
    public final List<TypeParameterDescriptor> parameters;

    public TypeConstructor(ClassifierDescriptor descriptor, List<TypeParameterDescriptor> parameters) {
        this.descriptor = descriptor;
        this.parameters = parameters;
    }

    public final List<TypeParameterDescriptor> getParameters() {
        // Returns the stored list itself.
        return parameters;
    }
}
