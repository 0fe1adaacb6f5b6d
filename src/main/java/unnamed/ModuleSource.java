/*
 * One method hands back the transport modules an installer should add.
 */
package unnamed;

/**
 * Supplies the transport modules to install.
 */
public interface ModuleSource {
    TransportModule[] getModules();
}
