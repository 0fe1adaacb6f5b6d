/*
 * Receives, through onValue, the value of the source a handle watches.
 */
package unnamed;

/**
 * Told the value of the source a TaskHandle watches.
 */
public interface TaskListener {
    void onValue(Object value);
}
