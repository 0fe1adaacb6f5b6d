package unnamed;

/**
 * The logging key of the code scanner. All keys are equal, so every scan shares one logger.
 */
public final class ScannerModuleKey {
    public final String componentName = "play-services-code-scanner";

    @Override
    public final boolean equals(Object other) {
        return other instanceof ScannerModuleKey;
    }

    @Override
    public final int hashCode() {
        return this.componentName.hashCode();
    }
}
