// Stand-in for the on-device text recognizer of an ML SDK, which no registry serves. processImage
// writes the photo to a temporary PNG and runs the OCR program `tesseract <png> stdout` (Debian's
// tesseract-ocr, installed by tools/setup.sh) on a worker thread; the task's listeners get the text
// it printed, or the failure (program missing, non-zero exit, unwritable image).
package com.google.firebase.ml.vision.text;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseVisionTextRecognizer {
    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        TaskCompletionSource<FirebaseVisionText> source = new TaskCompletionSource<>();
        File png;
        try {
            png = File.createTempFile("ocr", ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                if (!image.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("bitmap not encoded");
            }
        } catch (IOException | RuntimeException e) {
            source.setException(e);
            return source.getTask();
        }
        new Thread(() -> {
            File err = new File(png.getPath() + ".err");
            try {
                Process p = new ProcessBuilder("tesseract", png.getPath(), "stdout").redirectError(err).start();
                String text;
                try (InputStream in = p.getInputStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                int code = p.waitFor();
                if (code != 0)
                    throw new IOException("tesseract exited with " + code + ": " + Files.readString(err.toPath()).trim());
                source.setResult(new FirebaseVisionText(text.trim()));
            } catch (Exception e) {
                source.setException(e);
            } finally {
                png.delete();
                err.delete();
            }
        }, "ocr").start();
        return source.getTask();
    }
}
