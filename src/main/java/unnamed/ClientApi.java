package unnamed;

/**
 * Names a Play services API.
 */
public final class ClientApi {
    public final String name;

    public ClientApi(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
