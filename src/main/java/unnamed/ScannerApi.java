/*
 * A shared singleton that declares the scan module feature as the only feature it requires.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/**
 * The code scanner API: it needs the barcode scanner UI module.
 */
public final class ScannerApi implements FeatureProvider {
    public static final ScannerApi API = new ScannerApi();

    @Override
    public final Feature[] getRequiredFeatures() {
        return new Feature[] {ModuleFeatures.SCAN};
    }
}
