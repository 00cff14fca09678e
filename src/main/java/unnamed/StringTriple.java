/*
 * Value holder for three strings. Two triples are equal only when they have the same class and
 * each pair of fields is equal or both null.
 */
package unnamed;

import java.util.Objects;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StringTriple.class != obj.getClass()) {
            return false;
        }
        StringTriple stringTriple = (StringTriple) obj;
        return Objects.equals(this.first, stringTriple.first) && Objects.equals(this.second, stringTriple.second) && Objects.equals(this.third, stringTriple.third);
    }

    @Override
    public final int hashCode() {
        // first must be non-null here, since it is dereferenced directly, while a null second or
        // third counts as 0.
        int firstHash = this.first.hashCode();
        String second = this.second;
        // The hash is (h1 * 31 + h2) * 31 + h3; for ("a", null, null) it is 97 * 31 * 31 = 93217.
        int partialHash = ((firstHash * 31) + (second != null ? second.hashCode() : 0)) * 31;
        String third = this.third;
        return partialHash + (third != null ? third.hashCode() : 0);
    }
}
