/*
 * Singleton source whose only module is ModuleRegistry.defaultModule.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TransportModuleProvider implements ModuleSource {
    public static final TransportModuleProvider INSTANCE = new TransportModuleProvider();

    /**
     * A new one-element array is built on each call, so callers may change it freely.
     */
    @Override
    public final TransportModule[] getModules() {
        AtomicReference pendingResult = ScannerBuilder.pendingResult;
        return new TransportModule[]{ModuleRegistry.defaultModule};
    }
}
