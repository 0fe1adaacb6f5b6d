/*
 * A Handler subclass that adds nothing; its messages run on whichever looper the caller passes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler bound to the looper it is given.
 */
public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
