/*
 * A single instance, built when the class loads, carries the module name. The private constructor
 * keeps it the only one.
 */
package unnamed;

/**
 * The code scanner library's module entry, created when the class is first used.
 */
public final class ModuleInfo {
    public static final ModuleInfo INSTANCE = new ModuleInfo();

    public final String name = "barcode_ui";

    private ModuleInfo() {
    }
}
