/*
 * Two static slots shared by the whole process: one transport module built when the class loads,
 * and a cache that stays null until it is first filled.
 */
package unnamed;

/**
 * Process-wide modules: the default transport module, and the code scanner's loggers by key.
 */
public final class ModuleRegistry {
    private ModuleRegistry() {
    }

    public static final TransportModule defaultModule = new TransportModule();

    /** Created on first use, under the class lock. */
    public static LibraryCache instances;
}
