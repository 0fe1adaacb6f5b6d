/*
 * Reads images and videos through the content resolver and reports them as bitmaps, sizes, EXIF
 * orientation, byte counts, name stems or JSON. Each reader opens its own stream per call, even
 * when one reader calls another. On failure it hands the error to CloseHelper.closeFinally before
 * rethrowing, and the outer catch then returns a fallback such as null, 0, "image" or
 * ORIENTATION_NORMAL. buildGridLayout reads no content and only computes cell and canvas sizes.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

public abstract class ImageUtils {
    /**
     * Mirrors or rotates by EXIF code; any code without a case here, such as normal, transpose or
     * transverse, returns source untouched. When a new bitmap is made the source is recycled, so
     * callers must keep only the result.
     */
    public static Bitmap applyExifOrientation(Bitmap source, int exifOrientation) {
        Matrix matrix = new Matrix();
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: matrix.postScale(-1.0f, 1.0f); break;
            case ExifInterface.ORIENTATION_ROTATE_180: matrix.postRotate(180.0f); break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: matrix.postScale(1.0f, -1.0f); break;
            case ExifInterface.ORIENTATION_ROTATE_90: matrix.postRotate(90.0f); break;
            case ExifInterface.ORIENTATION_ROTATE_270: matrix.postRotate(270.0f); break;
            default: return source;
        }
        try {
            // createBitmap may return source itself, so source is recycled only when a distinct
            // bitmap came back.
            Bitmap transformed = Bitmap.createBitmap(
                    source, 0, 0, source.getWidth(), source.getHeight(), matrix, true
            );
            if (transformed != source) {
                source.recycle();
            }
            return transformed;
        } catch (Throwable throwable) {
            return source;
        }
    }

    /**
     * A bounds-only decode picks a power-of-two sample size and a second decode applies it. EXIF
     * orientation and an exact scale then cap the longest edge at maxDimension. Returns null if
     * bounds or pixels cannot be read or anything throws.
     */
    public static Bitmap decodeScaledBitmap(
            Context context, Uri uri, int maxDimension
    ) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Fills only outWidth and outHeight, allocating no pixels.
            bounds.inJustDecodeBounds = true;
            InputStream boundsStream = context.getContentResolver().openInputStream(uri);
            if (boundsStream != null) {
                try {
                    BitmapFactory.decodeStream(boundsStream, null, bounds);
                } catch (Throwable throwable) {
                    // Closes the stream with the original failure attached and rethrows it, so the
                    // outer catch returns null; each opened resource below is guarded the same
                    // way.
                    try {
                        throw throwable;
                    } catch (Throwable finallyThrowable) {
                        CloseHelper.closeFinally(boundsStream, throwable);
                        throw finallyThrowable;
                    }
                }
                boundsStream.close();
            }
            // A null stream or unreadable bounds fails this check and yields null.
            if (
                    bounds.outWidth > 0
                            && bounds.outHeight > 0
            ) {
                int sampleSize = 1;
                // Doubles while the halved longest edge still reaches maxDimension, so the decode
                // stays at least that large and the last step only shrinks. Example: 4000x3000
                // with maxDimension 1000 gives 2000 and 1000, which pass, then 500, which stops,
                // so sampleSize is 4. A maxDimension of zero or less keeps doubling until the
                // shift reaches zero, and the division by zero ends in null.
                while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize << 1) >= maxDimension) {
                    sampleSize <<= 1;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
                Bitmap source = null;
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                if (inputStream != null) {
                    try {
                        source = BitmapFactory.decodeStream(inputStream, null, options);
                    } catch (Throwable throwable) {
                        try {
                            throw throwable;
                        } catch (Throwable finallyThrowable) {
                            CloseHelper.closeFinally(inputStream, throwable);
                            throw finallyThrowable;
                        }
                    }
                    inputStream.close();
                }
                if (source != null) {
                    // Orientation precedes the size check so the longest edge is measured as
                    // displayed; source may be recycled here, so only oriented is used afterwards.
                    Bitmap oriented = applyExifOrientation(source, getExifOrientation(context, uri));
                    int longestEdge = Math.max(oriented.getWidth(), oriented.getHeight());
                    if (longestEdge < 1) {
                        longestEdge = 1;
                    }
                    if (longestEdge <= maxDimension) {
                        return oriented;
                    }
                    // Example: a 1000x750 decode with maxDimension 800 gives ratio 0.8 and an
                    // 800x600 result; each side is clamped to at least 1.
                    float scaleRatio = maxDimension / (float) longestEdge;
                    int targetWidth = (int) (oriented.getWidth() * scaleRatio);
                    if (targetWidth < 1) {
                        targetWidth = 1;
                    }
                    int targetHeight = (int) (oriented.getHeight() * scaleRatio);
                    if (targetHeight < 1) {
                        targetHeight = 1;
                    }
                    Bitmap scaled = Bitmap.createScaledBitmap(
                            oriented, targetWidth, targetHeight, true
                    );
                    if (scaled != oriented) {
                        oriented.recycle();
                    }
                    return scaled;
                }
                return null;
            }
            return null;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Returns the display name without its extension. It falls back to the uri's last path
     * segment, then to "image" when nothing usable is found or anything throws.
     */
    public static String getFileName(Context context, Uri uri) {
        try {
            String name = null;
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    // "_display_name" is the standard display-name column; only the first row is
                    // read, and a missing column leaves name null.
                    int columnIndex = cursor.getColumnIndex("_display_name");
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        name = cursor.getString(columnIndex);
                    }
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } catch (Throwable finallyThrowable) {
                        CloseHelper.closeFinally(cursor, throwable);
                        throw finallyThrowable;
                    }
                }
                cursor.close();
            }
            if (name == null) {
                name = uri.getLastPathSegment();
            }
            String result = name == null ? "image" : name;
            // The stem ends at the index StringUtils.lastDotIndex returns, and -1 keeps the whole
            // name; a stem that StringUtils.isBlank rejects becomes "image".
            int dotIndex = StringUtils.lastDotIndex(result);
            if (dotIndex != -1) {
                result = result.substring(0, dotIndex);
            }
            return StringUtils.isBlank(result) ? "image" : result;
        } catch (Throwable throwable) {
            return "image";
        }
    }

    /**
     * Width and height arrive already swapped for 90 or 270 degree EXIF rotation, and bytes is 0
     * when the size cannot be read. Returns null when dimensions are unknown.
     */
    public static JSONObject getImageInfo(Context context, Uri uri) {
        try {
            Pair2 imageDims = getImageSize(context, uri);
            if (imageDims == null) return null;
            int width = ((Number) imageDims.first).intValue();
            int height = ((Number) imageDims.second).intValue();
            return new JSONObject()
                    .put("kind", "image")
                    .put("width", width)
                    .put("height", height)
                    .put("bytes", getFileSize(context, uri));
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * targetDims holds one Pair2 of width and height per image. With hasTarget every cell is
     * targetWidth x targetHeight in a columns x rows grid. Otherwise columns == 1 stacks images in
     * a column at targetWidth, and any other value lines them up in a row at targetHeight, each
     * keeping its aspect ratio.
     */
    public static final GridSpec buildGridLayout(
            ArrayList targetDims, boolean hasTarget, int columns, int rows,
            int spacing, int targetWidth, int targetHeight
    ) {
        ArrayList sizes = new ArrayList(Lists.capacityOf(targetDims));
        for (Object item : targetDims) {
            Pair2 dims = (Pair2) item;
            int w = ((Number) dims.first).intValue();
            int h = ((Number) dims.second).intValue();
            Pair2 size;
            if (hasTarget) {
                size = new Pair2(targetWidth, targetHeight);
            } else if (columns == 1) {
                // Example: a 400x300 image at targetWidth 200 gets height 300*200/400 = 150;
                // results below 1 become 1.
                int scaledHeight = (int) ((float) h * targetWidth / w);
                size = new Pair2(targetWidth, scaledHeight < 1 ? 1 : scaledHeight);
            } else {
                // Example: a 400x300 image at targetHeight 100 gets width 133 after truncation.
                int scaledWidth = (int) ((float) w * targetHeight / h);
                size = new Pair2(scaledWidth < 1 ? 1 : scaledWidth, targetHeight);
            }
            sizes.add(size);
        }

        int contentHeight;
        int contentWidth;
        if (hasTarget) {
            // 8-pixel gutters sit between cells and at both edges, hence columns + 1. Example: 3
            // columns of 200 give 600 + 32 = 632.
            contentWidth = targetWidth * columns + 8 * (columns + 1);
            contentHeight = targetHeight * rows + 8 * (rows + 1);
        } else {
            int total;
            if (columns == 1) {
                contentWidth = targetWidth + 16;
                total = 0;
                for (Object item : sizes) {
                    Pair2 size = (Pair2) item;
                    total += ((Number) size.second).intValue();
                }

                // Summed heights plus spacing + 1 gutters of 8. Example: heights 150, 100 and 120
                // with spacing 2 give 370 + 24 = 394.
                contentHeight = 8 * (spacing + 1) + total;
            } else {
                total = 0;
                for (Object item : sizes) {
                    Pair2 size = (Pair2) item;
                    total += ((Number) size.first).intValue();
                }

                contentWidth = 8 * (spacing + 1) + total;
                contentHeight = targetHeight + 16;
            }
        }

        return new GridSpec(
                sizes,
                contentWidth < 1 ? 1 : contentWidth,
                contentHeight < 1 ? 1 : contentHeight);
    }

    /**
     * A null stream, a missing Orientation tag or any failure gives ORIENTATION_NORMAL.
     */
    public static int getExifOrientation(Context context, Uri uri) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return ExifInterface.ORIENTATION_NORMAL;
            }
            int orientation;
            try {
                orientation = new ExifInterface(inputStream).getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } catch (Throwable finallyThrowable) {
                    CloseHelper.closeFinally(inputStream, throwable);
                    throw finallyThrowable;
                }
            }
            inputStream.close();
            return orientation;
        } catch (Throwable throwable) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /**
     * Reports the displayed size: only ROTATE_90 and ROTATE_270 swap the sides, so a 4000x3000
     * image tagged ROTATE_90 yields (3000, 4000). Returns null when a side is unknown or anything
     * throws.
     */
    public static Pair2 getImageSize(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                try {
                    BitmapFactory.decodeStream(inputStream, null, options);
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } catch (Throwable finallyThrowable) {
                        CloseHelper.closeFinally(inputStream, throwable);
                        throw finallyThrowable;
                    }
                }
                inputStream.close();
            }
            if (
                    options.outWidth <= 0
                            || options.outHeight <= 0
            ) {
                return null;
            } else {
                int orientation = getExifOrientation(context, uri);
                return orientation != ExifInterface.ORIENTATION_ROTATE_90 && orientation != ExifInterface.ORIENTATION_ROTATE_270
                        ? new Pair2(
                        options.outWidth, options.outHeight)
                        : new Pair2(
                        options.outHeight, options.outWidth);
            }
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * getStatSize gives -1 when the descriptor is not a regular file; a null descriptor or any
     * failure gives 0.
     */
    public static long getFileSize(Context context, Uri uri) {
        try {
            ParcelFileDescriptor fileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (fileDescriptor == null) {
                return 0L;
            }
            long size;
            try {
                size = fileDescriptor.getStatSize();
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } catch (Throwable finallyThrowable) {
                    CloseHelper.closeFinally(fileDescriptor, throwable);
                    throw finallyThrowable;
                }
            }
            fileDescriptor.close();
            return size;
        } catch (Throwable throwable) {
            return 0L;
        }
    }

    /**
     * A missing or unparsable duration, width or height becomes 0. A data source that cannot be
     * set, or any other failure, returns null.
     */
    public static JSONObject getVideoInfo(Context context, Uri uri) {
        try {
            AutoCloseable closeable = new MediaMetadataRetriever();
            JSONObject result;
            try {
                MediaMetadataRetriever retriever = (MediaMetadataRetriever) closeable;
                retriever.setDataSource(context, uri);
                String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long durationMs;
                if (durationText != null) {
                    // Signed decimal parse; malformed or out-of-range text leaves it null.
                    Long parsedDuration = null;
                    parse:
                    {
                        int length = durationText.length();
                        if (length == 0) {
                            break parse;
                        }
                        char firstChar = durationText.charAt(0);
                        // Digits accumulate as a negative number no lower than limit:
                        // -Long.MAX_VALUE for unsigned or '+' text, and Long.MIN_VALUE for '-'
                        // text.
                        long limit = -Long.MAX_VALUE;
                        int index;
                        boolean negative;
                        // Among characters below '0', only '+' and '-' are taken as a sign, and a
                        // lone sign fails; characters above '9' fail later in the digit loop.
                        if (firstChar < '0') {
                            index = 1;
                            if (length == 1) {
                                break parse;
                            }
                            if (firstChar == '+') {
                                negative = false;
                            } else if (firstChar == '-') {
                                limit = Long.MIN_VALUE;
                                negative = true;
                            } else {
                                break parse;
                            }
                        } else {
                            negative = false;
                            index = 0;
                        }
                        // Accumulates negatively so that Long.MIN_VALUE fits.
                        long accumulated = 0L;
                        // limit / 10 is computed only once accumulated first drops below this
                        // early threshold. From then on, being below limit / 10 means that
                        // multiplying by 10 would pass limit.
                        long limitBeforeMultiply = -256204778801521550L;
                        while (index < length) {
                            int digit = Character.digit((int) durationText.charAt(index), 10);
                            if (digit < 0) {
                                break parse;
                            }
                            if (accumulated < limitBeforeMultiply) {
                                if (limitBeforeMultiply != -256204778801521550L) {
                                    break parse;
                                }
                                limitBeforeMultiply = limit / 10L;
                                if (accumulated < limitBeforeMultiply) {
                                    break parse;
                                }
                            }
                            long multiplied = accumulated * 10L;
                            long digitValue = digit;
                            // The digit must not push the value below limit; testing before
                            // subtracting keeps the check itself from overflowing.
                            if (multiplied < limit + digitValue) {
                                break parse;
                            }
                            accumulated = multiplied - digitValue;
                            index++;
                        }
                        // Example: "1500" accumulates to -1500 and is negated to 1500.
                        // "-9223372036854775808" reaches Long.MIN_VALUE exactly, while the same
                        // digits without a sign fail.
                        parsedDuration = negative ? accumulated : -accumulated;
                    }
                    durationMs = parsedDuration != null ? parsedDuration : 0L;
                } else {
                    durationMs = 0L;
                }
                JSONObject info = new JSONObject()
                        .put("kind", "video")
                        .put("durationMs", durationMs);
                String widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                Integer parsedWidth = widthText != null ? StringUtils.parseInt(widthText) : null;
                info = info.put("width", parsedWidth != null ? parsedWidth : 0);
                String heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                Integer parsedHeight = heightText != null ? StringUtils.parseInt(heightText) : null;
                result = info
                        .put("height", parsedHeight != null ? parsedHeight : 0)
                        .put("bytes", getFileSize(context, uri));
            } catch (Throwable throwable) {
                // Closes the retriever with the error attached and rethrows, so the outer catch
                // returns null.
                try {
                    throw throwable;
                } catch (Throwable finallyThrowable) {
                    CloseHelper.closeFinally(closeable, throwable);
                    throw finallyThrowable;
                }
            }
            CloseHelper.closeFinally(closeable, null);
            return result;
        } catch (Throwable throwable) {
            return null;
        }
    }
}
