/*
 * Static helpers that each throw one exception type with a message built by concatenation, plus a
 * night-mode check on Resources and an availability flag that is always false.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThrowUtils implements ThemeChecker, Invokable {

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * The message is "Fragment " followed by both values with no separator between them.
     */
    public static void throwFragment(Object first, Object second) {
        throw new FragmentException("Fragment " + first + second);
    }

    /**
     * Message is prefix, then first, then second: throwStateWithValues(3, "x", "bad: ") throws
     * IllegalStateException("bad: 3x"); throwAbWithValues builds the same message for
     * ValueStateException.
     */
    public static void throwStateWithValues(Object first, Object second, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(second);
        throw new IllegalStateException(builder.toString());
    }

    /**
     * Message is prefix followed directly by value, as in throwStateWithValue.
     */
    public static void throwArgumentWithValue(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwAbWithValues(Object first, Object second, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(second);
        throw new ValueStateException(builder.toString());
    }

    public static void throwStateWithValue(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * value must be a Resources or a ClassCastException is thrown; the answer comes back as a
     * boxed Boolean.
     */
    @Override
    public Object invoke(Object value) {
        Resources resources = (Resources) value;
        int nightMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Any value other than UI_MODE_NIGHT_YES, including an undefined night mode, gives false.
        return Boolean.valueOf(nightMode == Configuration.UI_MODE_NIGHT_NO ? false : nightMode == Configuration.UI_MODE_NIGHT_YES);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
