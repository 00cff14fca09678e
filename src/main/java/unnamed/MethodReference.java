/*
 * Immutable holder of a method reference's data: arity, an optional bound receiver, the owning
 * class, name and signature, plus flags and kind, all set once in the constructor and not
 * interpreted here.
 */
package unnamed;

/** A reference to a method: its arity, bound receiver, owner class, name and JVM signature. */
public final class MethodReference {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }
}
