package unnamed;

import java.io.Serializable;

/**
 * The data URL of a pending export, kept until the create-document picker returns a destination.
 */
public final class EncodedData implements Serializable {
    public final Object content;

    public EncodedData(Object content) {
        this.content = content;
    }
}
