/*
 * Any two instances work as the same map key, since equals and hashCode ignore identity and depend
 * only on the class.
 */
package unnamed;

/**
 * The logging key of the text recognizer. All keys are equal, so every image shares one logger.
 */
public final class CacheKey {
    @Override
    public final boolean equals(Object other) {
        return other instanceof CacheKey;
    }

    @Override
    public final int hashCode() {
        return CacheKey.class.getName().hashCode();
    }
}
