/*
 * Builds the launch intent for each kind of activity-result request and decodes the returned code
 * and intent into that kind's answer type. createIntent and parseResult both switch on the same
 * final kind, so one instance handles both the launch and its answer. The extra keys let a
 * permission request carry its outcome in an ordinary result intent, and parseResult reads the
 * grant results for kind 6.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * What a launcher starts and how its answer reads, by kind: 0 open one document (input: MIME
 * types) → Uri; 1 open a document tree → Uri; 2 open several documents (input: MIME types) → list
 * of Uri; 3 pick several photos (input: ConfigSlot) → list of Uri; 4 pick one photo (input:
 * ConfigSlot) → Uri; 6 ask for one permission (input: its name) → Boolean; 8 start an intent
 * sender (input: IntentSenderRequest) → ActivityResultRecord; 9 take a picture (input: the output
 * Uri) → Boolean. Kinds 6 and 8 are started by ScannerHandle itself and build no intent.
 */
public class ResultContract {
    /**
     * Extra keys for permission requests; parseResult reads only the grant-results key.
     */
    public static final String EXTRA_PERMISSIONS = "unnamed.ResultContract.permissions";
    public static final String EXTRA_GRANT_RESULTS = "unnamed.ResultContract.grant_results";

    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 0:
                return new Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input).setType("*/*");
            case 1:
                // Picking a tree takes no input.
                return new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            case 2:
                return new Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input)
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true).setType("*/*");
            case 3:
            case 4: {
                // The input's page, when set, gives the one MIME type to allow. For kind 3 the
                // index field is the maximum number of photos.
                ConfigSlot request = (ConfigSlot) input;
                String type = request.page != null ? request.page.mimeType : null;
                Intent intent;
                // Without the system photo picker the document picker stands in, limited to the
                // same type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                    intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    if (type != null) {
                        intent.setType(type);
                    }
                    // Only the multi-pick kind sets a count limit; kind 4 stays a single pick.
                    if (kind == 3) {
                        intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, request.index);
                    }
                } else {
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).setType(type != null ? type : "*/*");
                    // With no type requested, the fallback picker is restricted to images and
                    // videos through the MIME list.
                    if (type == null) {
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "image/*", "video/*" });
                    }
                    // The fallback has no count limit; it only allows several selections.
                    if (kind == 3) {
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    }
                }
                return intent;
            }
            default:
                // 9: the camera writes the picture to the given uri.
                return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, (Uri) input);
        }
    }

    /** A cancelled or failed answer reads as null, an empty list or false. */
    public Object parseResult(int resultCode, Intent data) {
        // ok needs both RESULT_OK and a data intent. Every branch except 8 and 9 falls back to
        // null, an empty list or false when ok is not set.
        boolean ok = resultCode == Activity.RESULT_OK && data != null;
        switch (kind) {
            case 2:
            case 3:
                return ok ? uris(data) : new ArrayList();
            case 4: {
                // A single photo reuses the list reader and takes its first entry, so a picker
                // that answers only through clip data still yields a uri. An empty list gives
                // null.
                List list = ok ? uris(data) : new ArrayList();
                return list.isEmpty() ? null : list.get(0);
            }
            case 6: {
                // Any granted entry makes the answer true. A missing array, a cancelled request or
                // all-denied entries give false. For example, grants {-1, 0} return true at the
                // second entry.
                int[] grants = ok ? data.getIntArrayExtra(EXTRA_GRANT_RESULTS) : null;
                if (grants != null) {
                    for (int grant : grants) {
                        if (grant == PackageManager.PERMISSION_GRANTED) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            }
            case 8:
                // Intent-sender answers are passed through unchanged, code and data, even when
                // cancelled, and the caller judges them.
                return new ActivityResultRecord(resultCode, data);
            case 9:
                // Only the code is checked, because the picture is written to the uri passed in
                // and data may be absent.
                return Boolean.valueOf(resultCode == Activity.RESULT_OK);
            default:
                // Kinds 0 and 1, and any kind not listed above, read the single data uri.
                return ok ? data.getData() : null;
        }
    }

    /** The intent's own uri first, then those of its clip data, each once. */
    public static List uris(Intent data) {
        // A LinkedHashSet keeps first-seen order and drops repeats. For example, data uri A with
        // clip items A, B gives [A, B]. Clip items without a uri are skipped.
        LinkedHashSet set = new LinkedHashSet();
        if (data.getData() != null) {
            set.add(data.getData());
        }
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            if (clip.getItemAt(i).getUri() != null) {
                set.add(clip.getItemAt(i).getUri());
            }
        }
        return new ArrayList(set);
    }
}
