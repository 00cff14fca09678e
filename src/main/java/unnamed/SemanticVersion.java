/*
 * A version number with a stable flag, checked against a bound taken from BASE, or from NEXT for
 * unstable versions.
 */
package unnamed;

import java.util.Arrays;

public final class SemanticVersion extends VersionNumbers
{
	public static final SemanticVersion BASE = new SemanticVersion(new int[] {1, 8,  0}, false);
	/**
	 * A base of major 1 and minor 9 rolls over to 2.0.0; any other base gets the next minor with
	 * patch 0.
	 */
	public static final SemanticVersion NEXT = (
		BASE.major == 1 && BASE.minor == 9
			? new SemanticVersion(new int[] {2,  0,  0}, false)
			: new SemanticVersion(new int[] {BASE.major, BASE.minor + 1, 0}, false));

	static
	{
		new SemanticVersion(new int[0], false);
	}

	public final boolean stable;

	public SemanticVersion(int[] numbers, boolean stable)
	{
		super(Arrays.copyOf(numbers, numbers.length));
		this.stable = stable;
	}

	/**
	 * The bound is the larger of the chosen limit and that, compared by major and then minor.
	 * Versions with major 0, or 1.0, are rejected; otherwise the result is true when this version
	 * does not exceed the bound.
	 */
	public final boolean isAtMost(SemanticVersion that)
	{
		SemanticVersion limit = BASE;
		int major = this.major;
		int minor = this.minor;
		// Version 2.0 is accepted while the base version is 1.8.
		if (major == 2 && minor == 0 && limit.major == 1 && limit.minor == 8)
			return true;
		if (!stable)
			limit = NEXT;
		if (limit.major > that.major
			|| limit.major >= that.major && limit.minor > that.minor)
		{
			that = limit;
		}
		if (major == 1 && minor == 0 || major == 0)
			return false;
		return !(major > that.major || major >= that.major && minor > that.minor);
	}
}
