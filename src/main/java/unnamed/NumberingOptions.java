/*
 * Carries four page-numbering settings as final fields. Nothing here checks them, so an unknown
 * position or style string, or a negative count, passes through to whatever reads it.
 */
package unnamed;

/**
 * Page numbering for a numbered PDF: how many leading pages stay unlabelled, the first number,
 * where the label goes ("bottom-center", "top-left", ...) and its style ("n", "page-n",
 * "n-of-total", "page-n-of-total").
 */
public final class NumberingOptions {
    public final int skipPages;
    public final int startNumber;
    public final String position;
    public final String style;

    public NumberingOptions(int skipPages, int startNumber, String position, String style) {
        this.skipPages = skipPages;
        this.startNumber = startNumber;
        this.position = position;
        this.style = style;
    }
}
