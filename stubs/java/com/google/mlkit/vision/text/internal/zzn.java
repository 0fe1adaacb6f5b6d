/*
 * Stand-in for ML Kit's on-device text recognizer (com.google.mlkit.vision.text.internal.zzn in
 * play-services-mlkit-text-recognition), whose native engine cannot run here. It reads the image
 * with Debian's tesseract command (packages tesseract-ocr and tesseract-ocr-<language>) instead.
 */
package com.google.mlkit.vision.text.internal;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.CloseHelper;
import unnamed.InputImageHolder;
import unnamed.Recognizer;
import unnamed.RecognizerOptions;
import unnamed.Streams;

public final class zzn implements Recognizer {
    public final RecognizerOptions options;
    public volatile boolean closed;

    public zzn(RecognizerOptions options) {
        this.options = options;
    }

    /**
     * Writes the image to a temporary PNG and runs `tesseract <png> stdout -l <code>` on it. The
     * task completes with the printed text, or with the error when the command is missing, fails
     * or exits non-zero. It runs on the calling thread, so the task is complete on return.
     */
    public Task<String> d(InputImageHolder input) {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        File image = null;
        File errors = null;
        try {
            if (this.closed) {
                throw new IllegalStateException("recognizer is closed");
            }
            image = File.createTempFile("ocr-", ".png");
            errors = File.createTempFile("ocr-", ".log");
            FileOutputStream out = new FileOutputStream(image);
            try {
                input.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Throwable th) {
                CloseHelper.closeFinally(out, th);
                throw th;
            }
            out.close();
            ProcessBuilder builder = new ProcessBuilder("tesseract", image.getAbsolutePath(), "stdout", "-l", this.options.languageCode);
            builder.redirectError(errors);
            Process process = builder.start();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            InputStream stdout = process.getInputStream();
            try {
                Streams.copy(stdout, text);
            } catch (Throwable th) {
                CloseHelper.closeFinally(stdout, th);
                throw th;
            }
            stdout.close();
            int exitCode = process.waitFor();
            if (exitCode != 0) {
                throw new IOException("tesseract exited with " + exitCode + ": " + new String(Files.readAllBytes(errors.toPath()), StandardCharsets.UTF_8).trim());
            }
            // tesseract ends the page with a line break and a form feed.
            source.setResult(new String(text.toByteArray(), StandardCharsets.UTF_8).trim());
        } catch (Throwable error) {
            source.setException(error instanceof Exception ? (Exception) error : new RuntimeException(error));
        } finally {
            if (image != null) {
                image.delete();
            }
            if (errors != null) {
                errors.delete();
            }
        }
        return source.getTask();
    }

    @Override
    public void close() {
        this.closed = true;
    }
}
