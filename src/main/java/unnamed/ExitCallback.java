package unnamed;

/** Told when the splash may go; it must then remove the splash view the provider holds. */
public interface ExitCallback {
    void onExit(TypedHolder provider);
}
