package unnamed;

/**
 * A Play services API, as its clients are built for it.
 */
public final class ClientApi {
}
