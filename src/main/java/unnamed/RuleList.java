/*
 * Immutable holder of a rule list, its bit field and the first flagged index; for example,
 * firstFlagged 2 marks rules 2 onward.
 */
package unnamed;

import java.util.List;

/**
 * A message holding a list of rules. Bit 1 of bitField tells that firstFlagged is set: rules from
 * that index on are flagged.
 */
public final class RuleList {
    public final List<Rule> rules;
    public final int bitField;
    public final int firstFlagged;

    public RuleList(List<Rule> rules, int bitField, int firstFlagged) {
        this.rules = rules;
        this.bitField = bitField;
        this.firstFlagged = firstFlagged;
    }
}
