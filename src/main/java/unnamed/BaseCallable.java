/*
 * Describes a callable by receiver, owning class, name and signature, and gives it equality,
 * hashing and text without a reflection library. computeReflected only checks that
 * Reflections.factory is set and returns the object itself, so the transient reflected cache ends
 * up holding this. equals and hashCode also use a handle that computeReflection builds from the
 * owner. The only constructor sets isTopLevel to false and arity to 0, and both fields are final,
 * so that handle is always a ClassHandle.
 */
package unnamed;

import java.io.Serializable;

public class BaseCallable implements Serializable {
    public final int arity;
    public final Object receiver;
    public final boolean isTopLevel;
    /**
     * Transient, so it is not serialized; toString fills it lazily.
     */
    public transient BaseCallable reflected;
    public final Class owner;
    public final String name;
    public final String signature;

    public BaseCallable(Object receiver, Class owner, String name, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        isTopLevel = false;
        arity = 0;
    }

    /**
     * The getClass call throws NullPointerException if Reflections.factory is unset.
     */
    public final BaseCallable computeReflected() {
        Reflections.factory.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof BaseCallable) {
            BaseCallable otherCallable = (BaseCallable) other;
            // Two callables match only when name, signature, arity, receiver (compared with
            // Checks.equal) and owner handle all agree.
            if (this.name.equals(otherCallable.name) && this.signature.equals(otherCallable.signature) && this.arity == otherCallable.arity && Checks.equal(this.receiver, otherCallable.receiver) && computeReflection().equals(otherCallable.computeReflection())) {
                return true;
            }
            return false;
        }
        if (!(other instanceof BaseCallable)) {
            return false;
        }
        BaseCallable resolved = this.reflected;
        if (resolved == null) {
            resolved = computeReflected();
            this.reflected = resolved;
        }
        return other.equals(resolved);
    }

    @Override
    public final int hashCode() {
        computeReflection();
        // Example: handle hash 1, name hash 2 and signature hash 3 give (1*31+2)*31+3 = 1026.
        return (((computeReflection().hashCode() * 31) + this.name.hashCode()) * 31) + this.signature.hashCode();
    }

    @Override
    public final String toString() {
        BaseCallable resolved = this.reflected;
        if (resolved == null) {
            resolved = computeReflected();
            this.reflected = resolved;
        }
        // computeReflected returns this, so execution continues to the fixed messages below.
        if (resolved != this) {
            return resolved.toString();
        }
        String name = this.name;
        // "<init>" is the JVM name for constructors.
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return ReflectUtils.concat("function ", name, " (Kotlin reflection is not available)");
    }

    public final ReflectionObject computeReflection() {
        boolean isTopLevel = this.isTopLevel;
        Class owner = this.owner;
        // Top-level callables are described by a package handle, all others by a class handle.
        if (isTopLevel) {
            Reflections.factory.getClass();
            return new PackageHandle(owner);
        }
        Reflections.factory.getClass();
        return new ClassHandle(owner);
    }
}
