/*
 * Builds an in-memory JPEG that claims to be large and rotated, runs it through the upload scaling
 * step and checks the size of the copy written for upload.
 */
package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ImageFiles;

/**
 * Upload pipeline: a camera image larger than 2560 px is stored for upload scaled by 2560 over its
 * original longer edge, from a sampled decode, turned upright: 8000x6000 decodes at 4000x3000 and
 * ends 2560x1920, upright 1920x2560.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadScalingTest {
    /** A JPEG whose header says 8000x6000 and whose EXIF says "rotate 90" (orientation 6). */
    private static byte[] photo() throws Exception {
        // A real 16x12 JPEG is encoded so the compressed data stays decodable; only the size
        // fields in its header are overwritten below to claim a far larger image.
        ByteArrayOutputStream small = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", small);
        byte[] jpeg = small.toByteArray();
        // Scanning starts after the two-byte start-of-image marker and stops at the first frame
        // header found.
        for (int i = 2; i < jpeg.length; i++) {
            if ((jpeg[i] & 0xFF) == 0xFF && (jpeg[i + 1] & 0xFF) == 0xC0) { // SOF0: height, width at +5, +7
                // Each size is written big-endian: the cast keeps the high byte of the shifted
                // value first, then the low byte of the value itself.
                jpeg[i + 5] = (byte) (6000 >> 8); jpeg[i + 6] = (byte) 6000;
                jpeg[i + 7] = (byte) (8000 >> 8); jpeg[i + 8] = (byte) 8000;
                break;
            }
        }
        byte[] exif = {(byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
                'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The EXIF segment is spliced right after the start-of-image marker, ahead of every
        // original segment.
        out.write(jpeg, 0, 2);
        out.write(exif);
        out.write(jpeg, 2, jpeg.length - 2);
        return out.toByteArray();
    }

    @Test
    public void largePhotoIsScaledFromItsOriginalSizeAndTurnedUpright() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File source = new File(app.getCacheDir(), "IMG_1.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(photo());
        }
        File uploads = new File(app.getCacheDir(), "Uploads");
        uploads.mkdirs();
        List<Object> results = new ArrayList<>();
        // Both the result and any error land in the same list, and the list is read at once, so
        // this relies on the result being delivered before subscribe returns.
        ImageFiles.scaleImageAsync(app, Uri.fromFile(source), uploads, true).subscribe(results::add, results::add);
        assertEquals(Uri.fromFile(new File(uploads, "IMG_1.jpg")), results.get(0));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is read, so the written file's dimensions are checked without decoding
        // its pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(uploads, "IMG_1.jpg").getPath(), bounds);
        // Scaling by 2560/8000 = 0.32 turns the height of 6000 into 1920.
        assertEquals(1920, bounds.outWidth);
        assertEquals(2560, bounds.outHeight);
    }
}
