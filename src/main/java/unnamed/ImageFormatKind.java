/*
 * Names input image pixel formats; BITMAP is the only kind defined here.
 */
package unnamed;

/**
 * The pixel format of an input image.
 */
public enum ImageFormatKind {
    BITMAP
}
