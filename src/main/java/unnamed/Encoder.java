package unnamed;

import java.io.IOException;

public interface Encoder {
    void encode(Object obj, Object obj2) throws IOException;
}
