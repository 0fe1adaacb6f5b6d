/*
 * Converts this code's bit mask of inset types into the platform WindowInsets.Type mask by testing
 * each bit in turn and OR-ing in the matching platform type.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;

/** Turns a type mask (1 status bars ... 128 cutout, 512 system overlays) into the platform's. */
public final class InsetsTypeUtils {
    private InsetsTypeUtils() {
    }

    public static int toPlatformType(int typeMask) {
        int result = 0;
        // Walks bits 1, 2, 4 up to 512: a mask of 9 (1 and 8) gives statusBars() | ime(), bit 256
        // falls to default and is dropped, and bits above 512 are never tested.
        for (int bit = 1; bit <= 512; bit <<= 1) {
            if ((typeMask & bit) == 0) {
                continue;
            }
            switch (bit) {
                case 1: result |= WindowInsets.Type.statusBars(); break;
                case 2: result |= WindowInsets.Type.navigationBars(); break;
                case 4: result |= WindowInsets.Type.captionBar(); break;
                case 8: result |= WindowInsets.Type.ime(); break;
                case 16: result |= WindowInsets.Type.systemGestures(); break;
                case 32: result |= WindowInsets.Type.mandatorySystemGestures(); break;
                case 64: result |= WindowInsets.Type.tappableElement(); break;
                case 128: result |= WindowInsets.Type.displayCutout(); break;
                case 512:
                    // systemOverlays exists only from API 34, so on older platforms bit 512 adds
                    // nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        result |= WindowInsets.Type.systemOverlays();
                    }
                    break;
                default: break;
            }
        }
        return result;
    }
}
