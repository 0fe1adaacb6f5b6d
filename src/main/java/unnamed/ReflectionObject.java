/*
 * Wraps a Class as a comparable value. Two wrappers are equal only when their runtime classes
 * match exactly, so a subclass instance never equals a base one, and their wrapped classes are
 * equal. The hash follows the wrapped class alone.
 */
package unnamed;

/**
 * What a callable's owner resolves to: a class, or the package of a top-level callable. Two are
 * equal when they are of the same kind and name the same class.
 */
public class ReflectionObject {
    public final Class jClass;

    public ReflectionObject(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == this.getClass() && ((ReflectionObject) obj).jClass.equals(this.jClass);
    }

    @Override
    public int hashCode() {
        return this.jClass.hashCode();
    }
}
