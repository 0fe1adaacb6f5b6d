/*
 * A pair of two nullable values, equal when both elements are equal in order.
 */
package unnamed;

import java.io.Serializable;

public final class Pair2 implements Serializable {

    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Pair2)) return false;
        Pair2 that = (Pair2) o;
        if (!Checks.equal(this.first, that.first)) return false;
        return Checks.equal(this.second, that.second);
    }

    @Override
    public final int hashCode() {
        // A null element hashes to 0, so (null, "a") hashes to 31 * 0 + 97 = 97.
        int result = (this.first == null ? 0 : this.first.hashCode());
        result = 31 * result + (this.second == null ? 0 : this.second.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Null elements print as "null", for example "(null, b)".
        return "(" + this.first + ", " + this.second + ")";
    }
}
