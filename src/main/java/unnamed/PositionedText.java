package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;

/**
 * Adds no behaviour; all state goes to TextBase.
 */
public final class PositionedText extends TextBase {
    public PositionedText(String text, Rect rect, List list, String language, Matrix matrix) {
        super(text, rect, list, language, matrix);
    }
}
