/*
 * Groups a provider's library, backend and arguments as final fields. The static enabled flag is
 * shared by every instance and starts false.
 */
package unnamed;

/**
 * A provider: the library it logs to, the backend that does the work, and its arguments.
 */
public final class ProviderImpl {
    /** Set once providers may run; false until then. */
    public static boolean enabled;

    public final Library library;
    public final ServiceBackend backend;
    public final ProviderArgs args;

    public ProviderImpl(Library library, ServiceBackend backend, ProviderArgs args) {
        this.library = library;
        this.backend = backend;
        this.args = args;
    }
}
