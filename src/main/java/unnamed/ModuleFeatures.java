/*
 * Holds one shared Feature constant, the module's feature name at version 1. The private
 * constructor blocks instances.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/**
 * The feature of the Play services barcode scanner UI module.
 */
public final class ModuleFeatures {
    public static final Feature SCAN = new Feature("barcode_ui", 1L);

    private ModuleFeatures() {
    }
}
