/*
 * A single-method, untyped function interface that can be the target of a one-argument lambda.
 */
package unnamed;

/**
 * A one-argument function.
 */
public interface Invokable {
    Object invoke(Object arg);
}
