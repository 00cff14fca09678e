/*
 * Dispatches on kind inside invoke. Only kind 16 is handled, by casting target to ModuleLoader and
 * returning its load result.
 */
package unnamed;

/**
 * One supplier type for several lazy values; kind selects what invoke computes from target.
 */
public final class SwitchSupplier {
    public final Object target;
    public final int kind;

    public SwitchSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final Object invoke() {
        switch (kind) {
            case 16:
                return ((ModuleLoader) target).load();
            default:
                // An unknown kind fails when invoke runs, not at construction, and the message
                // names the kind.
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
