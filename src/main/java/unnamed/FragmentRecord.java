package unnamed;

/**
 * A fragment: its manager (null once detached), whether it is being removed, and its parent.
 */
public final class FragmentRecord {
    public Object manager;
    public boolean removing;
    public FragmentRecord parent;

    /** Detaches the fragment from its manager. */
    public void detach() {
        this.manager = null;
    }
}
