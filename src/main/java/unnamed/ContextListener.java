/*
 * CompatActivity calls every listener with itself as the context.
 */
package unnamed;

import android.content.Context;

/** Told once the activity's context is ready, before its onCreate runs. */
public interface ContextListener {
    void onContextAvailable(Context context);
}
