/*
 * Unchecked exception with a fixed message; it carries no field name or cause.
 */
package unnamed;

/**
 * Thrown when a built rule lacks a required field.
 */
public final class UninitializedRuleException extends RuntimeException {
    public UninitializedRuleException() {
        super("Message was missing required fields.");
    }
}
