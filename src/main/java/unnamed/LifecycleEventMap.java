/*
 * Builds a table indexed by LifecycleEvent ordinal that holds 1, 2 and 3 for ON_START, ON_STOP and
 * ON_DESTROY, and 0 for every other event.
 */
package unnamed;

// Maps lifecycle events to switch case indices
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] ordinals = new int[LifecycleEvent.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is ignored and that entry
        // stays 0.
        try {
            ordinals[LifecycleEvent.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LifecycleEvent.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$LifecycleEvent = ordinals;
    }
}
