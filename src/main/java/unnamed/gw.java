/*
 * Integer ARGB arithmetic: a composites the first color over the second, c computes one blended
 * channel for a, and b replaces a color's alpha byte.
 */
package unnamed;

import android.graphics.Color;

public final class gw {
    public static final ThreadLocal<double[]> a = new ThreadLocal<double[]>();

    public static int a(int dst, int src) {
        final int srcA = Color.alpha(src);
        final int dstA = Color.alpha(dst);
        // Combined coverage: with srcA 128 and dstA 128, 255 - 127 * 127 / 255 = 255 - 63 = 192.
        final int outA = 255 - (255 - srcA) * (255 - dstA) / 255;

        final int outR = c(Color.red(dst), dstA, Color.red(src), srcA, outA);
        final int outG = c(Color.green(dst), dstA, Color.green(src), srcA, outA);
        final int outB = c(Color.blue(dst), dstA, Color.blue(src), srcA, outA);

        return Color.argb(outA, outR, outG, outB);
    }

    /**
     * Keeps the RGB bits and sets the top byte; b(0xFF112233, 0x80) gives 0x80112233.
     */
    public static int b(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }

    private static int c(int dc, int da, int sc, int sa, int outA) {
        // Both alphas zero gives outA 0, and returning 0 avoids dividing by zero.
        if (outA == 0) {
            return 0;
        }
        // The first color counts by its alpha, the second only through what the first leaves
        // uncovered. With da 255 the result is dc.
        return (dc * 255 * da + sc * sa * (255 - da)) / (outA * 255);
    }
}
