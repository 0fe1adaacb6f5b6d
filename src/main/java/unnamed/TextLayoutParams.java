/*
 * Value object over a TextPaint, a text direction, a break strategy and a hyphenation frequency.
 * equals compares them through the paint's getters, hashCode hashes most of the same values, and
 * toString prints them. A second constructor takes all four from a PrecomputedText.Params.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {

    /**
     * Stored by reference and read on every call, so changing this paint afterwards changes what
     * equals, hashCode and toString report.
     */
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDirection,
            int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new PrecomputedText.Params.Builder(paint)
                .setBreakStrategy(breakStrategy)
                .setHyphenationFrequency(hyphenationFrequency)
                .setTextDirection(textDirection)
                .build();
        }
        this.paint = paint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Compares the break strategy, hyphenation frequency and paint size, scale, skew, letter
     * spacing, font features, flags, elegant text height, locales and typeface, then the text
     * direction. getTextLocales needs API 24.
     */
    @Override
    public final boolean equals(Object other) {
        // The identity case returns true at once; anything that is not a TextLayoutParams, null
        // included, is unequal.
        if (other != this) {
            if (other instanceof TextLayoutParams) {
                TextLayoutParams otherParams = (TextLayoutParams) other;
                // The int fields are compared before any paint getter is called.
                if (this.breakStrategy != otherParams.breakStrategy
                        || this.hyphenationFrequency != otherParams.hyphenationFrequency) {
                    return false;
                }
                Paint otherPaint = otherParams.paint;
                Paint ownPaint = this.paint;
                // The float getters are compared with !=, so sizes, scale, skew and spacing must
                // match exactly. Font feature strings go through TextUtils.equals, which treats
                // two nulls as equal.
                if (ownPaint.getTextSize() != otherPaint.getTextSize()
                        || ownPaint.getTextScaleX() != otherPaint.getTextScaleX()
                        || ownPaint.getTextSkewX() != otherPaint.getTextSkewX()
                        || ownPaint.getLetterSpacing() != otherPaint.getLetterSpacing()
                        || !TextUtils.equals(ownPaint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings())
                        || ownPaint.getFlags() != otherPaint.getFlags()
                        || ownPaint.isElegantTextHeight() != otherPaint.isElegantTextHeight()
                        || !ownPaint.getTextLocales().equals(otherPaint.getTextLocales())) {
                    return false;
                }
                // Typeface: two nulls match, a single null does not, and otherwise Typeface.equals
                // decides.
                if (ownPaint.getTypeface() == null) {
                    if (otherPaint.getTypeface() != null) {
                        return false;
                    }
                } else if (!ownPaint.getTypeface().equals(otherPaint.getTypeface())) {
                    return false;
                }
                // Text direction is compared by reference.
                if (this.textDirection != otherParams.textDirection) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes eleven values in a fixed order; font feature settings are compared in equals but
        // are not part of the hash.
        Object[] values = new Object[11];
        Paint paint = this.paint;
        values[0] = paint.getTextSize();
        values[1] = paint.getTextScaleX();
        values[2] = paint.getTextSkewX();
        values[3] = paint.getLetterSpacing();
        values[4] = paint.getFlags();
        values[5] = paint.getTextLocales();
        values[6] = paint.getTypeface();
        values[7] = paint.isElegantTextHeight();
        values[8] = this.textDirection;
        values[9] = this.breakStrategy;
        values[10] = this.hyphenationFrequency;
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        Paint paint = this.paint;
        // Also prints font variation settings, which equals does not compare.
        return "{textSize=" + paint.getTextSize()
            + ", textScaleX=" + paint.getTextScaleX()
            + ", textSkewX=" + paint.getTextSkewX()
            + ", letterSpacing=" + paint.getLetterSpacing()
            + ", elegantTextHeight=" + paint.isElegantTextHeight()
            + ", textLocale=" + paint.getTextLocales()
            + ", typeface=" + paint.getTypeface()
            + ", variationSettings=" + paint.getFontVariationSettings()
            + ", textDir=" + this.textDirection
            + ", breakStrategy=" + this.breakStrategy
            + ", hyphenationFrequency=" + this.hyphenationFrequency
            + "}";
    }

    /**
     * Copies the four values from an existing PrecomputedText.Params, including its own TextPaint;
     * PrecomputedText.Params needs API 28.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        paint = params.getTextPaint();
        textDirection = params.getTextDirection();
        breakStrategy = params.getBreakStrategy();
        hyphenationFrequency = params.getHyphenationFrequency();
    }
}
