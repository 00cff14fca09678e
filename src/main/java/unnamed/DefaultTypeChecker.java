/*
 * A TypeChecker tied to the FunctionDescriptorBase it checks, which is held in owner.
 */
package unnamed;

/**
 * The type checker of one function declaration.
 */
public final class DefaultTypeChecker extends TypeChecker {
    public final FunctionDescriptorBase owner;

    public DefaultTypeChecker(FunctionDescriptorBase owner) {
        this.owner = owner;
    }
}
