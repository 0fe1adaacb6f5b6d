package unnamed;

import android.widget.TextView;

/**
 * The text helper kept for a TextView.
 */
public final class EmojiTextViewHelper {
    public final TextView view;

    public EmojiTextViewHelper(TextView view) {
        this.view = view;
    }
}
