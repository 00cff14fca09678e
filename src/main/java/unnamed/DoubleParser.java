package unnamed;

public abstract class DoubleParser extends NumberConversionsBase {
    /**
     * Syntax check run before Double.parseDouble: trims chars at or below space, then allows a
     * sign, a decimal or 0x hex mantissa, NaN or Infinity, an exponent and one f/d suffix.
     */
    public static final boolean isFloatingPointString(String str) {
        int length = str.length() - 1;
        int start = 0;
        while (start <= length && str.charAt(start) <= ' ') {
            start++;
        }
        if (start > length) {
            return false;
        }
        while (length > start && str.charAt(length) <= ' ') {
            length--;
        }
        if (str.charAt(start) == '+' || str.charAt(start) == '-') {
            start++;
        }
        if (start > length) {
            return false;
        }
        boolean hex;
        if (str.charAt(start) == '0') {
            int next = start + 1;
            // A lone "0" is valid.
            if (next > length) {
                return true;
            }
            // OR with a space lowercases ASCII letters, so both 0x and 0X match (120 is 'x').
            if ((str.charAt(next) | ' ') == 120) {
                start += 2;
                int end = start;
                while (end <= length) {
                    char cCharAt = str.charAt(end);
                    // Char arithmetic masked to 16 bits: a char below '0' wraps to a large value,
                    // so one test covers both bounds.
                    if ((cCharAt - '0' & 65535) >= 10 && ((cCharAt | ' ') - 'a' & 65535) >= 6) {
                        break;
                    }
                    end++;
                }
                boolean hasIntegerDigits = start != end;
                if (end <= length) {
                    boolean hasFractionDigits;
                    if (str.charAt(end) == '.') {
                        end++;
                        int fractionEnd = end;
                        while (fractionEnd <= length) {
                            char cCharAt2 = str.charAt(fractionEnd);
                            if ((cCharAt2 - '0' & 65535) >= 10 && ((cCharAt2 | ' ') - 'a' & 65535) >= 6) {
                                break;
                            }
                            fractionEnd++;
                        }
                        hasFractionDigits = end != fractionEnd;
                        end = fractionEnd;
                    } else {
                        hasFractionDigits = false;
                    }
                    if (hasIntegerDigits || hasFractionDigits) {
                        start = end;
                    } else {
                        start = -1;
                    }
                } else {
                    start = -1;
                }
                // A hex mantissa needs at least one digit and must go on to a 'p' exponent; ending
                // here is rejected.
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
                    // length is the last index, so NaN spans start to start+2 and Infinity start
                    // to start+7.
                    if (length == start + 2) {
                        special = "NaN";
                    } else if (length == start + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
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
        int i8 = start + 1;
        int marker = str.charAt(start) | ' ';
        if (marker != (hex ? 'p' : 'e')) {
            // Without an exponent, only a single trailing f or d (102, 100) may follow the digits.
            return !hex && (marker == 102 || marker == 100) && i8 > length;
        }
        if (i8 > length) {
            return false;
        }
        if (str.charAt(i8) == '+' || str.charAt(i8) == '-') {
            i8 = start + 2;
            if (i8 > length) {
                return false;
            }
        }
        while (i8 <= length && (str.charAt(i8) - '0' & 65535) < 10) {
            i8++;
        }
        if (i8 > length) {
            return true;
        }
        // At most one char may follow the exponent digits, and it must be f or d.
        if (i8 == length) {
            int suffix = str.charAt(i8) | ' ';
            return suffix == 102 || suffix == 100;
        }
        return false;
    }

    public static final Double parseDoubleOrNull(String str) {
        // Throws NullPointerException on null before any parsing.
        str.getClass();
        try {
            // Input the precheck lets through may still fail to parse; that also yields null.
            if (isFloatingPointString(str)) {
                return Double.valueOf(Double.parseDouble(str));
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }
}
