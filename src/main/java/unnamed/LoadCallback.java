/*
 * An abstract base for completion actions; subclasses put their work in execute().
 */
package unnamed;

/**
 * Run once a load has finished.
 */
public abstract class LoadCallback {
    public abstract void execute();
}
