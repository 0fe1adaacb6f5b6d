/*
 * Adds nothing to ReflectionObject; it only passes the class up.
 */
package unnamed;

/**
 * The package facade class of a top-level callable.
 */
public final class PackageHandle extends ReflectionObject {
    public PackageHandle(Class jClass) {
        super(jClass);
    }
}
