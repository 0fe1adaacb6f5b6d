/*
 * Immutable; BarStyler.applyBarAppearance takes one instance for the status bar and another for
 * the navigation bar.
 */
package unnamed;

/**
 * How one system bar is coloured: a scrim for light and one for dark content, and the check that
 * tells, from the resources, whether the content is dark.
 */
public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final Invokable darkModeCheck;

    public BarStyle(int lightScrim, int darkScrim, Invokable darkModeCheck) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.darkModeCheck = darkModeCheck;
    }
}
