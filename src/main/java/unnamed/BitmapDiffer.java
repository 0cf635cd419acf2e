/*
 * Compares two bitmaps pixel by pixel and reports the result to a callback. Both inputs first go
 * through BitmapUtils.prepareForDiff. The diff image covers the larger prepared width and height:
 * matching pixels in the overlap are cleared, and everything else keeps a fixed fill colour. The
 * image is then resized to the larger original size if the prepared size differs. Counts and image
 * go into a DiffResultBuilder, then a DiffResult, which is handed to callback.a before callback.c
 * is called.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Objects;

public final class BitmapDiffer implements kmi {

    private final Bitmap first;

    private final Bitmap second;

    public BitmapDiffer(Bitmap first, Bitmap second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a(kmh callback) {

        DiffResult diffResult;

        Bitmap bitmap1 = this.first;
        Bitmap bitmap2 = this.second;
        // Either bitmap being null throws NullPointerException before any pixel work starts.
        Objects.requireNonNull(bitmap1);
        Objects.requireNonNull(bitmap2);

        // The original maximum size is kept so the diff image can be brought back to it at the
        // end.
        int maxWidth = Math.max(bitmap1.getWidth(), bitmap2.getWidth());
        int maxHeight = Math.max(bitmap1.getHeight(), bitmap2.getHeight());
        Bitmap bitmap1Scaled = BitmapUtils.prepareForDiff(bitmap1);
        Bitmap bitmap2Scaled = BitmapUtils.prepareForDiff(bitmap2);

        // These bounds drive both the pre-count and the loop. Example: 10x8 against 6x5 gives max
        // 10x8 and overlap 6x5, so 80 - 30 = 50 pixels count as different before any comparison.
        int maxScaledWidth = Math.max(bitmap1Scaled.getWidth(), bitmap2Scaled.getWidth());
        int minScaledWidth = Math.min(bitmap1Scaled.getWidth(), bitmap2Scaled.getWidth());
        int maxScaledHeight = Math.max(bitmap1Scaled.getHeight(), bitmap2Scaled.getHeight());
        int minScaledHeight = Math.min(bitmap1Scaled.getHeight(), bitmap2Scaled.getHeight());

        // Pixels outside the overlapping area count as different.
        int differentPixels = (maxScaledWidth - minScaledWidth) * maxScaledHeight + (maxScaledHeight - minScaledHeight) * maxScaledWidth - (maxScaledWidth - minScaledWidth) * (maxScaledHeight - minScaledHeight);
        // Every pixel starts with the fill colour. Only matching pixels inside the overlap are set
        // to 0, which is fully transparent in ARGB_8888, so mismatches and the area outside the
        // overlap stay coloured.
        Bitmap diffBitmap = Bitmap.createBitmap(maxScaledWidth, maxScaledHeight, Bitmap.Config.ARGB_8888);
        diffBitmap.eraseColor(-65281);

        int identicalPixels = 0;
        // Only the overlap is visited, and each visited pixel adds to exactly one count.
        // identicalPixels + differentPixels therefore ends equal to maxScaledWidth *
        // maxScaledHeight.
        for (int x = 0; x < minScaledWidth; ++x) {
            for (int y = 0; y < minScaledHeight; ++y) {
                // Packed colour ints are compared exactly, with no tolerance for near matches.
                if (bitmap1Scaled.getPixel(x, y) == bitmap2Scaled.getPixel(x, y)) {
                    diffBitmap.setPixel(x, y, 0);
                    identicalPixels++;
                } else {
                    differentPixels++;
                }
            }
        }

        // Only the diff image is resized. The counts stay in units of prepared pixels.
        if (maxScaledWidth != maxWidth || maxScaledHeight != maxHeight) {
            diffBitmap = Bitmap.createScaledBitmap(diffBitmap, maxWidth, maxHeight, true);
        }

        DiffResultBuilder builder = new DiffResultBuilder();
        if (diffBitmap == null) {
            throw new NullPointerException("Null bitmapDiff");
        } else {
            builder.bitmapDiff = diffBitmap;
            builder.differentPixelsCount = differentPixels;
            builder.identicalPixelsCount = identicalPixels;
            String missing = "";
            if (builder.bitmapDiff == null) {
                missing = missing + " bitmapDiff";
            }
            if (builder.differentPixelsCount == null) {
                missing = missing + " differentPixelsCount";
            }
            if (builder.identicalPixelsCount == null) {
                missing = String.valueOf(missing).concat(" identicalPixelsCount");
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:".concat(String.valueOf(missing)));
            } else {
                // The builder's Integer counts are unboxed into DiffResult's int fields here.
                diffResult = new DiffResult(builder.bitmapDiff, builder.differentPixelsCount, builder.identicalPixelsCount);
            }
        }

        // The result is passed to a first, then c is called, in that order.
        callback.a(diffResult);
        callback.c();
    }
}
