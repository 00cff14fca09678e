/*
 * Keeps the consumer that receives each resolved DeclarationDescriptor; the consumer is fixed at
 * construction.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Collects the declarations it resolves into sink.
 */
public final class Resolver {
    public final Consumer<DeclarationDescriptor> sink;

    public Resolver(Consumer<DeclarationDescriptor> sink) {
        this.sink = sink;
    }
}
