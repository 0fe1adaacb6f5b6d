/*
 * Inserts the items of a received clip into a TextView's editable text. The first non-null item
 * replaces the current selection. Each later item goes after a newline at the selection end. Items
 * are converted to plain text when the payload's flags ask for it, and to styled text otherwise.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

public final class ContentReceiver {
    public static ReceivedPayload receiveContent(View view, ReceivedPayload payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        ContentInfo info = payload.data;
        // Payloads from the input method are returned unhandled. For every other source, the
        // method returns null.
        if (info.getSource() == ContentInfo.SOURCE_INPUT_METHOD) {
            return payload;
        }
        ClipData clip = info.getClip();
        int flags = info.getFlags();
        // The view is cast to TextView and its text to Editable, so any other view or non-editable
        // text throws ClassCastException.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean didFirst = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence text;
            if ((flags & ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT) != 0) {
                text = item.coerceToText(context);
                // Spanned results are flattened to a String so that no styling spans survive
                // plain-text conversion.
                if (text instanceof Spanned) {
                    text = text.toString();
                }
            } else {
                text = item.coerceToStyledText(context);
            }
            if (text != null) {
                if (didFirst) {
                    // Both inserts use the current selection end, so items A and B end up as
                    // "A\nB".
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                } else {
                    int selStart = Selection.getSelectionStart(editable);
                    int selEnd = Selection.getSelectionEnd(editable);
                    // Orders and clamps the selection: 7 to 3 gives start 3 and end 7, and no
                    // selection (-1, -1) gives 0 and 0.
                    int start = Math.max(0, Math.min(selStart, selEnd));
                    int end = Math.max(0, Math.max(selStart, selEnd));
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, text);
                    didFirst = true;
                }
            }
        }
        return null;
    }
}
