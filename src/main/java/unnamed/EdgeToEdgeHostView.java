package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * An invisible view that restyles the bars whenever the configuration changes, as on a dark-mode
 * switch.
 */
public final class EdgeToEdgeHostView extends View {
    public final Runnable restyle;

    public EdgeToEdgeHostView(Runnable restyle, Context context) {
        super(context);
        this.restyle = restyle;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        restyle.run();
    }
}
