package unnamed;

/**
 * A set of options given to a ConfigBuilder at once.
 */
public interface BuilderConfig {
}
