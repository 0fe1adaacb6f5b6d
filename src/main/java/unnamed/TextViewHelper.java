/*
 * Reproduces TextView text-metric, baseline and line-height settings. From API 28, metrics and
 * first-baseline calls go to TextLayoutCompat; below that, the results are rebuilt from the view's
 * paint, font metrics and direction settings. The three setters reject negative values with
 * IllegalArgumentException. wrapActionModeCallback wraps callbacks only on API 27 and below.
 */
package unnamed;

import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.InputType;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

public abstract class TextViewHelper {
    /**
     * Gathers paint, direction heuristic, break strategy and hyphenation frequency into
     * TextLayoutParams. From API 28 the platform value is wrapped directly. Earlier, the paint is
     * copied so later edits to the view's paint do not reach the result.
     */
    public static TextLayoutParams getTextMetricsParams(TextView textView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new TextLayoutParams(TextLayoutCompat.getTextMetricsParams(textView));
        }
        TextPaint paint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic direction = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textView.getBreakStrategy();
        int hyphenationFrequency = textView.getHyphenationFrequency();
        // Password fields are always laid out left to right, whatever the view's text direction.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            direction = TextDirectionHeuristics.LTR;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (textView.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
            DecimalFormatSymbols formatSymbols = DecimalFormatSymbols.getInstance(textView.getTextLocale());
            String[] digitStrings = TextLayoutCompat.getDigits(formatSymbols);
            byte directionality = Character.getDirectionality(digitStrings[0].codePointAt(0));
            if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT && directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                direction = TextDirectionHeuristics.LTR;
            } else {
                direction = TextDirectionHeuristics.RTL;
            }
        } else {
            // FIRST_STRONG_LTR is already the default. Anything else uses first-strong following
            // the layout direction.
            boolean rtlLayout = textView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            switch (textView.getTextDirection()) {
                case View.TEXT_DIRECTION_ANY_RTL:
                    direction = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case View.TEXT_DIRECTION_LTR:
                    direction = TextDirectionHeuristics.LTR;
                    break;
                case View.TEXT_DIRECTION_RTL:
                    direction = TextDirectionHeuristics.RTL;
                    break;
                case View.TEXT_DIRECTION_LOCALE:
                    direction = TextDirectionHeuristics.LOCALE;
                    break;
                case View.TEXT_DIRECTION_FIRST_STRONG_LTR:
                    break;
                case View.TEXT_DIRECTION_FIRST_STRONG_RTL:
                    direction = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    if (rtlLayout) {
                        direction = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    }
            }
        }

        return new TextLayoutParams(paint, direction, breakStrategy, hyphenationFrequency);
    }

    /**
     * Below API 28 the gap is made with top padding. target is the negative top (with font
     * padding) or ascent, so padding = requested + target. Example: ascent -30 and request 40 give
     * top padding 10. A request not above |target| leaves the padding unchanged.
     */
    public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
        if (firstBaselineToTopHeight < 0) {
            throw new IllegalArgumentException();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TextLayoutCompat.setFirstBaselineToTopHeight(textView, firstBaselineToTopHeight);
        } else {
            Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
            int target = textView.getIncludeFontPadding() ? fontMetricsInt.top : fontMetricsInt.ascent;
            if (firstBaselineToTopHeight > Math.abs(target)) {
                textView.setPadding(textView.getPaddingLeft(), firstBaselineToTopHeight + target, textView.getPaddingRight(),
                        textView.getPaddingBottom()
                );
            }
        }
    }

    /**
     * The same arithmetic runs on every API level. target is the positive bottom (with font
     * padding) or descent, and bottom padding = requested - target. Example: descent 8 and request
     * 20 give bottom padding 12; a request not above |target| changes nothing.
     */
    public static void setLastBaselineToBottomHeight(TextView textView,
                                                     int lastBaselineToBottomHeight
    ) {
        if (lastBaselineToBottomHeight < 0) {
            throw new IllegalArgumentException();
        } else {
            Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
            int target = textView.getIncludeFontPadding() ? fontMetricsInt.bottom : fontMetricsInt.descent;
            if (lastBaselineToBottomHeight > Math.abs(target)) {
                textView.setPadding(textView.getPaddingLeft(),
                        textView.getPaddingTop(),
                        textView.getPaddingRight(),
                        lastBaselineToBottomHeight - target);
            }

        }
    }

    /**
     * getFontMetricsInt(null) returns the font's recommended line spacing in pixels, and the
     * difference is applied as extra spacing with multiplier 1. Example: spacing 19 and request 24
     * add 5, while a smaller request adds a negative amount. When the two are equal nothing is
     * called, so spacing set earlier stays.
     */
    public static void setLineHeight(TextView textView, int lineHeight) {
        if (lineHeight < 0) {
            throw new IllegalArgumentException();
        } else {
            int currentLineHeight = textView.getPaint().getFontMetricsInt((Paint.FontMetricsInt) null);
            if (lineHeight != currentLineHeight) {
                int spacingAdd = lineHeight - currentLineHeight;
                float spacingMultiplier = 1.0F;
                textView.setLineSpacing((float) spacingAdd, spacingMultiplier);
            }

        }
    }

    /**
     * Skips null and already-wrapped callbacks so repeated calls do not stack wrappers; on newer
     * APIs the callback is returned as given.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && !(callback instanceof CompatActionModeCallback) && callback != null) {
            return new CompatActionModeCallback(callback, textView);
        } else {
            return callback;
        }
    }
}
