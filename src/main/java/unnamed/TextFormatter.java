/*
 * Caps a character sequence at 5120 characters for notifications.
 */
package unnamed;

/**
 * Keeps notification texts within the length the system accepts.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** Texts longer than 5120 characters are cut to their first 5120; null stays null. */
    public static CharSequence format(CharSequence text) {
        // A 6000-character text becomes characters 0 to 5119; exactly 5120 returns unchanged.
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }
}
