package unnamed;

/**
 * A companion singleton with no state.
 */
public final class CompanionValue {
}
