/*
 * Mutable fields, copied as they stand into a new Rule by build.
 */
package unnamed;

/**
 * Builds a Rule from fields set one by one.
 */
public final class RuleBuilder {
    public int bitField;
    public boolean flagged;

    public final Rule build() {
        return new Rule(bitField, flagged);
    }
}
