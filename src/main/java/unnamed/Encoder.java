/*
 * Contract for writing a value into a writer object; the write may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object writer) throws IOException;
}
