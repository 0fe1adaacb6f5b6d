/*
 * Base for flag providers, exposing a shared default flag mask of zero.
 */
package unnamed;

public abstract class BaseFlags extends FlagSupport implements FlagProvider {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0x0;
    }
}
