package unnamed;

/**
 * Context a declaration's value is evaluated in.
 */
public interface EvaluationContext {
}
