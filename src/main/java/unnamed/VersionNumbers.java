/*
 * Keeps the version array and derives major and minor from its first two entries.
 */
package unnamed;

/**
 * A version as numbers, e.g. [1, 8, 0]; a missing major or minor is -1.
 */
public abstract class VersionNumbers {
    public final int[] numbers;
    public final int major;
    public final int minor;

    public VersionNumbers(int[] numbers) {
        this.numbers = numbers;
        // Example: [] gives major -1 and minor -1, [3] gives 3 and -1, and [1, 8, 0] gives 1 and
        // 8.
        this.major = numbers.length > 0 ? numbers[0] : -1;
        this.minor = numbers.length > 1 ? numbers[1] : -1;
    }
}
