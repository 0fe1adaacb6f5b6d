/*
 * Reports reuse of a fragment as a strict-mode violation and walks a fragment's parent chain.
 */
package unnamed;

import android.util.Log;

public abstract class FragmentUtils {
    public static final StrictModePolicy EMPTY_STATE = StrictModePolicy.EMPTY;

    public static void logStrictViolation(StrictViolation violation) {
        // Nothing is logged unless DEBUG logging is enabled for fragments.
        if (FragmentLogging.isLoggable(Log.DEBUG)) {
            // Passing the violation as the throwable logs its stack trace along with the message.
            Log.d("FragmentManager", "StrictMode violation in " + violation.fragment.getClass().getName(), violation);
        }
    }

    public static StrictModePolicy findHostManager(FragmentRecord record) {
        // Walks up through parent records and detaches any record that has a manager and is being
        // removed. It returns EMPTY_STATE no matter what it finds.
        while (record != null) {
            if (record.manager != null && record.removing) {
                record.detach();
            }
            record = record.parent;
        }
        return EMPTY_STATE;
    }

    public static final void reportReusedFragment(FragmentRecord previousFragment, String previousFragmentId) {
        // The getClass call rejects a null previous ID with NullPointerException before anything
        // is logged.
        previousFragmentId.getClass();
        logStrictViolation(new StrictViolation(previousFragment, "Attempting to reuse fragment " + previousFragment + " with previous ID " + previousFragmentId));
        findHostManager(previousFragment).getClass();
    }
}
