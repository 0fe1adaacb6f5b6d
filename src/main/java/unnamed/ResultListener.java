/*
 * A single-method callback that receives one result as a plain Object.
 */
package unnamed;

/**
 * Receives one result: an activity result, or the value a task succeeded with.
 */
public interface ResultListener {
    void onResult(Object result);
}
