/*
 * CompatActivity.onBackPressed lets only the last callback in the list handle a press, so each
 * added callback takes over from the earlier ones.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The back-press callbacks of one activity, newest last. The dispatcher lives and dies with that
 * activity, so the owner given with a callback needs no further tracking.
 */
public final class BackDispatcher {
    public final ArrayList callbacks = new ArrayList();

    public void addCallback(BackPressCallback callback, CompatActivity owner) {
        callbacks.add(callback);
    }
}
