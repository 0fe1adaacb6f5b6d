/*
 * Adds nothing to ReflectionObject beyond fixing the wrapped class at construction.
 */
package unnamed;

/**
 * The owning class of a member callable.
 */
public final class ClassHandle extends ReflectionObject {
    public ClassHandle(Class jClass) {
        super(jClass);
    }
}
