/*
 * Two read-only questions that a provider's maker asks of its arguments.
 */
package unnamed;

/**
 * What a provider is made for: the name its library logs under, and whether it must use the
 * legacy-capable backend.
 */
public interface ProviderArgs {
    String getKey();

    boolean isLegacy();
}
