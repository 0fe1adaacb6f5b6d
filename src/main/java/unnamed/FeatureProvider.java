package unnamed;

import com.google.android.gms.common.Feature;

/**
 * An API that needs optional Play services modules: the features it requires.
 */
public interface FeatureProvider {
    Feature[] getRequiredFeatures();
}
