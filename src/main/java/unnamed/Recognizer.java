package unnamed;

/**
 * A text recognizer. It holds its engine until closed, which happens once its task completes.
 */
public interface Recognizer extends ClosableResource {
}
