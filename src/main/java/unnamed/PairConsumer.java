/*
 * Callback that receives two untyped values in one call.
 */
package unnamed;

public interface PairConsumer {

    void accept(Object first, Object second);
}
