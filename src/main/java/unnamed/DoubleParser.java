/*
 * Checks that a string has the shape of a Java floating-point literal, so parseDoubleOrNull can
 * return null for malformed input instead of relying only on the exception. isFloatingPointString
 * first trims characters at or below a space from both ends and skips one sign. It then scans
 * either a hexadecimal mantissa after a 0x prefix, or decimal digits with an optional fraction or
 * the words NaN and Infinity. Last it checks an optional exponent and one trailing f or d.
 * parseDoubleOrNull runs this check first and still catches NumberFormatException.
 */
package unnamed;

public abstract class DoubleParser extends NumberConversionsBase {
    public static final boolean isFloatingPointString(String str) {
        // length is the index of the last character, not a count; after trimming it marks the last
        // non-blank character, and every bound below compares with <= length.
        int length = str.length() - 1;
        int start = 0;
        while (start <= length && str.charAt(start) <= ' ') {
            start++;
        }
        // An empty or all-blank string fails here.
        if (start > length) {
            return false;
        }
        while (length > start && str.charAt(length) <= ' ') {
            length--;
        }
        if (str.charAt(start) == '+' || str.charAt(start) == '-') {
            start++;
        }
        // A lone sign, such as "-", fails here.
        if (start > length) {
            return false;
        }
        boolean hex;
        if (str.charAt(start) == '0') {
            int next = start + 1;
            // The single digit "0", with or without a sign, is accepted as a complete number.
            if (next > length) {
                return true;
            }
            // OR with a space lowercases ASCII letters, so both 0x and 0X match.
            if ((str.charAt(next) | ' ') == 'x') {
                start += 2;
                int end = start;
                while (end <= length) {
                    char c = str.charAt(end);
                    // Subtracting and masking to 16 bits turns characters below '0' or 'a' into
                    // large values, so one unsigned compare tests each range; this keeps 0-9 and
                    // a-f in either case.
                    if ((c - '0' & 65535) >= 10 && ((c | ' ') - 'a' & 65535) >= 6) {
                        break;
                    }
                    end++;
                }
                // For "0x.8p1" the integer part is empty but the fraction has one digit, so the
                // mantissa still counts.
                boolean hasIntegerDigits = start != end;
                if (end <= length) {
                    boolean hasFractionDigits;
                    if (str.charAt(end) == '.') {
                        end++;
                        int fractionEnd = end;
                        while (fractionEnd <= length) {
                            char c = str.charAt(fractionEnd);
                            if ((c - '0' & 65535) >= 10 && ((c | ' ') - 'a' & 65535) >= 6) {
                                break;
                            }
                            fractionEnd++;
                        }
                        hasFractionDigits = end != fractionEnd;
                        end = fractionEnd;
                    } else {
                        hasFractionDigits = false;
                    }
                    // "0x.p1" has neither integer nor fraction digits and is rejected.
                    if (hasIntegerDigits || hasFractionDigits) {
                        start = end;
                    } else {
                        start = -1;
                    }
                } else {
                    start = -1;
                }
                // A hex mantissa with nothing after it, such as "0x1A", is rejected because the p
                // exponent must follow.
                if (start == -1 || start > length) {
                    return false;
                }
                hex = true;
            } else {
                hex = false;
            }
        } else {
            hex = false;
        }
        if (!hex) {
            int end = start;
            while (end <= length && (str.charAt(end) - '0' & 65535) < 10) {
                end++;
            }
            boolean hasIntegerDigits = start != end;
            // Digits running to the end, as in "12", set start past length so the check below
            // accepts them.
            if (end > length) {
                start = end;
            } else {
                boolean hasFractionDigits;
                if (str.charAt(end) == '.') {
                    end++;
                    start = end;
                    while (start <= length && (str.charAt(start) - '0' & 65535) < 10) {
                        start++;
                    }
                    hasFractionDigits = end != start;
                } else {
                    start = end;
                    hasFractionDigits = false;
                }
                if (!hasIntegerDigits && !hasFractionDigits) {
                    // Without digits only the special values may remain.
                    String special;
                    // The remaining length picks the candidate word, which must end exactly at the
                    // trimmed end; for "-Infinity", start is 1 and length is 8, so 8 == 1 + 7
                    // selects Infinity.
                    if (length == start + 2) {
                        special = "NaN";
                    } else if (length == start + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    // The word must be found beginning exactly at start; on a match start jumps
                    // past length so the string is accepted.
                    if (special == null || TextSearch.indexOf(str, special, start, false) != start) {
                        start = -1;
                    } else {
                        start = length + 1;
                    }
                }
            }
            if (start == -1) {
                return false;
            }
            if (start > length) {
                return true;
            }
        }
        int index = start + 1;
        // marker is the first character after the mantissa; a hex mantissa needs p here and a
        // decimal one needs e.
        int marker = str.charAt(start) | ' ';
        if (marker != (hex ? 'p' : 'e')) {
            // Without an exponent, only a single trailing f or d may follow the digits.
            return !hex && (marker == 'f' || marker == 'd') && index > length;
        }
        // An exponent letter at the very end, as in "1e", fails.
        if (index > length) {
            return false;
        }
        if (str.charAt(index) == '+' || str.charAt(index) == '-') {
            // A sign after the exponent letter with nothing following, as in "1e+", fails.
            index = start + 2;
            if (index > length) {
                return false;
            }
        }
        while (index <= length && (str.charAt(index) - '0' & 65535) < 10) {
            index++;
        }
        // Exponent digits reaching the end, as in "1e10", pass.
        if (index > length) {
            return true;
        }
        // Exactly one remaining character may be a float or double suffix, as in "1.5e3f" or
        // "0x1p4d".
        if (index == length) {
            int suffix = str.charAt(index) | ' ';
            return suffix == 'f' || suffix == 'd';
        }
        return false;
    }

    public static final Double parseDoubleOrNull(String str) {
        // getClass() throws NullPointerException for a null argument before any parsing.
        str.getClass();
        try {
            // Strings that pass the shape check but that Double.parseDouble still rejects fall
            // into the catch and also yield null.
            if (isFloatingPointString(str)) {
                return Double.valueOf(Double.parseDouble(str));
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }
}
