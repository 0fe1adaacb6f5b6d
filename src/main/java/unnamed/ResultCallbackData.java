/*
 * Holds a mutable session token and prints it in labelled form for log lines.
 */
package unnamed;

/**
 * Names the scanner client session a logged request belongs to.
 */
public final class ResultCallbackData {
    public String token;

    @Override
    public final String toString() {
        return "ResultCallbackData(token=" + this.token + ')';
    }
}
