package unnamed;

import java.util.ArrayList;

/**
 * A merged image's layout: each cell's (width, height) as a Pair2 in input order, and the size
 * of the whole picture including the 8 px gutters.
 */
public final class GridSpec {
    public final ArrayList sizes;
    public final int contentWidth;
    public final int contentHeight;

    public GridSpec(ArrayList sizes, int contentWidth, int contentHeight) {
        this.sizes = sizes;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
    }
}
