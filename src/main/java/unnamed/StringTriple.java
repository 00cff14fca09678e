package unnamed;

import java.util.Objects;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class check; objects of any other type are never equal.
        if (obj == null || StringTriple.class != obj.getClass()) {
            return false;
        }
        StringTriple stringTriple = (StringTriple) obj;
        // Objects.equals treats two nulls as equal, so each field may be null here.
        return Objects.equals(this.first, stringTriple.first) && Objects.equals(this.second, stringTriple.second) && Objects.equals(this.third, stringTriple.third);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.first.hashCode();
        String str2 = this.second;
        // Standard 31-multiplier combination; a null second or third contributes 0.
        int iHashCode2 = ((iHashCode * 31) + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.third;
        return iHashCode2 + (str3 != null ? str3.hashCode() : 0);
    }
}
