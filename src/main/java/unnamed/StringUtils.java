package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers shared by the bridge and the file jobs.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Null, empty and whitespace-only text all count as blank. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().trim();
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return text.toString().contains(part);
    }

    public static int lastDotIndex(String name) {
        return name.lastIndexOf('.');
    }

    /** The index of the comma that ends a data URL's header, or -1. */
    public static int indexOfSeparator(CharSequence text) {
        return text.toString().indexOf(',');
    }

    /** Whether text ends with suffix, optionally ignoring case; "bottom-left" matches "left". */
    public static boolean equalsOption(String text, String suffix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /** The decimal value of text, or null when it is not a whole number. */
    public static Integer parseInt(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Splits on any of the delimiters, keeping empty parts. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        ArrayList<String> parts = new ArrayList<>();
        String s = text.toString();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            for (String delimiter : delimiters) {
                if (s.startsWith(delimiter, i)) {
                    parts.add(s.substring(start, i));
                    start = i + delimiter.length();
                    i = start - 1;
                    break;
                }
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }
}
