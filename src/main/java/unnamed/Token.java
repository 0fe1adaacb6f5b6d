/*
 * Immutable marker tagged with an int; NONE has kind 0.
 */
package unnamed;

/**
 * A marker value of one kind; NONE is the value returned when there is nothing to return.
 */
public final class Token {
    public static final Token NONE = new Token(0);

    public final int kind;

    public Token(int kind) {
        this.kind = kind;
    }
}
