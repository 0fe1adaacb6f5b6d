/*
 * A key built from a PairSource's type and value, with equality and hash based on those two
 * fields.
 */
package unnamed;

import java.util.Arrays;

public final class PairKey {

    public final KeyType first;

    public final Integer second;

    public PairKey(PairSource builder) {
        // Both casts throw ClassCastException if the source holds other types; null values are
        // copied through unchanged.
        this.first = (KeyType) builder.type;
        this.second = (Integer) builder.value;
    }

    @Override
    public final boolean equals(Object any) {
        if (any == this) {
            return true;
        }
        if (!(any instanceof PairKey)) {
            return false;
        }
        PairKey other = (PairKey) any;
        if (!Checks.equal(this.first, other.first)) {
            return false;
        }
        if (!Checks.equal(this.second, other.second)) {
            return false;
        }
        if (!Checks.equal(null, null)) {
            return false;
        }
        if (!Checks.equal(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash covers four slots, and the last two are always null, so two keys with equal
        // first and second always hash alike.
        return Arrays.hashCode(new Object[] {
                this.first,
                this.second,
                null,
                null
        });
    }
}
