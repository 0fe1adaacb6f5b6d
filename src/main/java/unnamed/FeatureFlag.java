/*
 * Base for named feature flags that report whether the platform supports them and whether they are
 * switched on. A flag counts as enabled when FeatureOverrides.ENABLED holds its flagName. On eng
 * and userdebug builds, the same name with a ":dev" suffix also counts.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag {
    /**
     * Each constructed flag adds itself here, and the set keeps a strong reference to it.
     */
    public static final HashSet REGISTRY = new HashSet();
    public final String flagName;
    public final String name;

    public abstract boolean isSupported();

    public FeatureFlag(String name, String flagName) {
        this.name = name;
        this.flagName = flagName;
        REGISTRY.add(this);
    }

    public boolean isEnabled() {
        boolean devMatch;
        HashSet enabled = FeatureOverrides.ENABLED;
        boolean exactMatch = enabled.contains(this.flagName);
        // On engineering and userdebug builds a ":dev" variant of the flag also enables it.
        if (!exactMatch && ("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE)) && enabled.contains(this.flagName + ":dev")) {
            devMatch = true;
        } else {
            devMatch = false;
        }
        // For example, with only "ALGORITHMIC_DARKENING:dev" in the set, that flag is enabled on a
        // userdebug build and disabled on a user build.
        return exactMatch || devMatch;
    }
}
