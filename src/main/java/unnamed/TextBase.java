/*
 * Shared immutable fields for recognized text: the constructor stores all five values once as
 * given, with no null checks, so the caller's list and matrix objects are the ones held.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;

/**
 * A piece of recognized text: the text, its bounding box, its corner points, its language and
 * the matrix that maps it to the image.
 */
public abstract class TextBase {
    public final String text;
    public final Rect boundingBox;
    public final List cornerPoints;
    public final String language;
    public final Matrix matrix;

    public TextBase(String text, Rect boundingBox, List cornerPoints, String language, Matrix matrix) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.language = language;
        this.matrix = matrix;
    }
}
