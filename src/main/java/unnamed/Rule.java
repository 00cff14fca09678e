/*
 * Immutable rule message with a bit field and a flag; toBuilder copies both into a RuleBuilder, so
 * a changed copy can be built while this rule stays as it is.
 */
package unnamed;

/**
 * One rule message. Bit 2 of bitField tells that flagged is set.
 */
public final class Rule {
    public final int bitField;
    public final boolean flagged;

    public Rule(int bitField, boolean flagged) {
        this.bitField = bitField;
        this.flagged = flagged;
    }

    public static RuleBuilder toBuilder(Rule rule) {
        RuleBuilder builder = new RuleBuilder();
        builder.bitField = rule.bitField;
        builder.flagged = rule.flagged;
        return builder;
    }

    /**
     * A rule has no required fields, so every rule is complete.
     */
    public final boolean isInitialized() {
        return true;
    }
}
