/*
 * An enum with a single constant, the only timed step.
 */
package unnamed;

/**
 * Timed steps the text recognizer logs.
 */
public enum TimingType {
    INPUT_IMAGE_CONSTRUCTION
}
