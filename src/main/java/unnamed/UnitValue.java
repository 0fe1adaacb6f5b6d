/*
 * No-result singleton; the private constructor keeps INSTANCE unique, and toString prints
 * kotlin.Unit.
 */
package unnamed;

/**
 * The single value returned by tasks that have nothing to return.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
