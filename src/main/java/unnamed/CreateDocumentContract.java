/*
 * The launch input must be a String, the suggested file name. mimeType must be set before
 * launching, since createIntent reads it at that point.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Creates a document of mimeType under the name given at launch; the answer reads as a Uri, as
 * for kind 0.
 */
public final class CreateDocumentContract extends ResultContract {
    public String mimeType;

    public CreateDocumentContract() {
        super(0);
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // The cast throws if the input is not a String.
        return new Intent(Intent.ACTION_CREATE_DOCUMENT).setType(mimeType).putExtra(Intent.EXTRA_TITLE, (String) input);
    }
}
