/*
 * A single getter that supplies the Context in which providers are built.
 */
package unnamed;

import android.content.Context;

/**
 * Gives the context that providers are made in.
 */
public interface ProviderHost {
    Context getContext();
}
