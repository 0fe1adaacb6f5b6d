/*
 * Declares the module-install feature at version 7, plus a one-element array holding that same
 * object for code that wants the whole list. No instances are made.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/**
 * The feature the module-install service offers, and the list of all its features.
 */
public final class ModuleInstallFeatures {
    public static final Feature MODULE_CHECK = new Feature("moduleinstall", 7L);
    public static final Feature[] FEATURES = {MODULE_CHECK};

    private ModuleInstallFeatures() {
    }
}
