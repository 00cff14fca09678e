/*
 * An immutable record of a name, a detail string, a count and a total, each set once by the
 * constructor.
 */
package unnamed;

/**
 * A named entry with its count and total.
 */
public final class CountedEntry {
    public final String name;
    public final String detail;
    public final int count;
    public final int total;

    public CountedEntry(String name, String detail, int count, int total) {
        this.name = name;
        this.detail = detail;
        this.count = count;
        this.total = total;
    }
}
