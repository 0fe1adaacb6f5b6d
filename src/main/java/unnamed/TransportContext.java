/*
 * Value type pairing a backend name, a byte payload and a priority, with equality and hashing that
 * compare the payload by content.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {
    public final String backend;
    public final byte[] payload;
    public final TransportPriority priority;

    public TransportContext(String backend, byte[] payload, TransportPriority priority) {
        this.backend = backend;
        // The caller's array is stored as is, so changing it later changes equals and hashCode.
        this.payload = payload;
        this.priority = priority;
    }

    /**
     * backend and priority must be non-null here and in hashCode; a null payload equals only
     * another null payload.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransportContext) {
            TransportContext that = (TransportContext) o;
            return backend.equals(that.backend)
                    && Arrays.equals(this.payload, that.payload)
                    && priority.equals(that.priority);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, wrapping on overflow;
        // a null payload contributes 0.
        int hashCode = 1;
        hashCode *= 1000003;
        hashCode ^= backend.hashCode();
        hashCode *= 1000003;
        hashCode ^= Arrays.hashCode(payload);
        hashCode *= 1000003;
        hashCode ^= priority.hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        byte[] bytes = payload;
        // A null payload prints as empty.
        String encoded = bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
        return "TransportContext(" + backend + ", " + priority + ", " + encoded + ")";
    }
}
