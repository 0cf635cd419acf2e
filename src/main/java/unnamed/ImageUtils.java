/*
 * Groups static helpers for several concerns. It turns URI strings into image models, with a
 * plain-string fallback, and builds measurement connector paths with their text labels. It also
 * combines hashes, adds ids to a Canvas2, formats throwables with suppressed and cause chains, and
 * fetches the files directory with one retry. Finally it checks and posts to the main thread. The
 * only shared state is the lazily cached main Thread and main Handler used by the thread helpers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Keeps bits 0 to 2 only: 13 (binary 1101) gives 5, and -1 gives 7.
     */
    public static int getLowThreeBits(int x) {
        return 0x07 & x;
    }

    /**
     * The result is either a GlideUrlModel or, when its constructor throws
     * IllegalArgumentException, the same uri string, so callers must accept both types.
     */
    public static Object toImageModel(String uri) {
        try {
            return new GlideUrlModel(uri);
        } catch (IllegalArgumentException e) {
            Object simpleName = ImageUtils.class.getSimpleName();
            String format = String.format(Locale.ENGLISH, "Loading image with a basic Url model (%s).", e.getMessage());
            return uri;
        }
    }

    /**
     * Gravities 1 and 2 mark a vertical leg. For them, the label sits to the right of
     * startPosition by its padding and is centred on the leg's midpoint. Example: startCoord 100,
     * length 40 and text height 10 give a top of 100 + 20 - 5 = 115. A negative length from an
     * upward leg still finds the midpoint. Every other gravity uses layoutAt.
     */
    public static void addTextLabel(
            float length,
            float startPosition,
            float startCoord,
            int gravity,
            float textSize,
            DeviceUnits deviceUnits,
            Paint paint,
            float y,
            float xMax,
            float minXStart,
            List labels) {
        MeasureLabel measureLabel = new MeasureLabel(y, paint);
        measureLabel.setValues(deviceUnits, textSize, length);
        measureLabel.gravity = gravity;
        if (gravity == 1 || gravity == 2) {
            RectF rectF = measureLabel.textBounds;
            rectF.offsetTo(
                    startPosition + 0.0f + measureLabel.padding,
                    (startCoord + (length / 2.0f)) - (measureLabel.textBounds.height() / 2.0f));
            // Only the right edge is clamped. Example: right 330 with xMax 300 shifts the label 30
            // to the left, and the left edge may then fall below 0.
            if (measureLabel.textBounds.right > xMax) {
                RectF shifted = measureLabel.textBounds;
                shifted.offset(xMax - shifted.right, 0.0f);
            }
        } else {
            measureLabel.layoutAt(startPosition, startCoord, length, 0.0f, minXStart);
        }
        labels.add(measureLabel);
    }

    public static void addConnector(
            float x1,
            float y1,
            float x2,
            float y2,
            float textSize,
            DeviceUnits deviceUnits,
            Paint paint,
            float y,
            float xMax,
            float minXStart,
            List paths,
            List tickPaths,
            List labels) {
        // Gravity 1 means the end is above the start, otherwise 2. Gravity 3 means the end is left
        // of the start, otherwise 4. Each connector gets two elbows, vertical-first and
        // horizontal-first, so each call adds two labels, two tick paths and two paths.
        int verticalGravity = y1 > y2 ? 1 : 2;
        int horizontalGravity = x1 > x2 ? 3 : 4;
        addElbowPaths(x1, y1, x2, y2, verticalGravity, textSize, deviceUnits, paint, y, xMax, minXStart, paths, tickPaths, labels);
        addElbowPaths(x1, y1, x2, y2, horizontalGravity, textSize, deviceUnits, paint, y, xMax, minXStart, paths, tickPaths, labels);
    }

    /**
     * Draws an L from (x1,y1) to (x2,y2). The first leg runs along the chosen axis to the corner,
     * is stored in tickPaths and is labelled with its signed length. The second leg runs from the
     * corner to the end and goes into paths. Example: (0,0) to (30,40) vertical-first turns at
     * (0,40) with label length 40. Horizontal-first turns at (30,0) with label length 30.
     */
    private static void addElbowPaths(
            float x1,
            float y1,
            float x2,
            float y2,
            int gravity,
            float textSize,
            DeviceUnits deviceUnits,
            Paint paint,
            float y,
            float xMax,
            float minXStart,
            List paths,
            List tickPaths,
            List labels) {
        Path path = new Path();
        path.moveTo(x1, y1);
        boolean vertical = true;
        // Any gravity other than 1 or 2 is treated as horizontal.
        if (gravity != 1 && gravity != 2) {
            vertical = false;
        }
        if (vertical) {
            path.lineTo(x1, y2);
            addTextLabel(y2 - y1, x1, y1, gravity, textSize, deviceUnits, paint, y, xMax, minXStart, labels);
        } else {
            path.lineTo(x2, y1);
            addTextLabel(x2 - x1, x1, y1, gravity, textSize, deviceUnits, paint, y, xMax, minXStart, labels);
        }
        tickPaths.add(path);
        Path secondPath = new Path();
        if (vertical) {
            secondPath.moveTo(x1, y2);
        } else {
            secondPath.moveTo(x2, y1);
        }
        secondPath.lineTo(x2, y2);
        paths.add(secondPath);
    }

    public static ColorWrapper createWrapper(Canvas2 canvas) {
        return new ColorWrapper(canvas.build());
    }

    /**
     * Example: seed 7 and x 2 give 7 + 62 = 69. Large values wrap around on int overflow.
     */
    public static int combineHash(int seed, int x) {
        return seed + (x * 31);
    }

    /**
     * The object's hash becomes the seed and the hash argument is the value multiplied by 31.
     * Example: an object hash of 5 with hash 3 gives 5 + 93 = 98, and a null object gives 0 + 93.
     */
    public static int hashWith(Object obj, int hash) {
        return combineHash(obj == null ? 0 : obj.hashCode(), hash);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Ids are added one by one in array order.
     */
    public static void addIds(int[] ids, Canvas2 canvasTarget) {
        for (int id : ids) {
            canvasTarget.add(id);
        }
    }

    public static void addIdIf(int id, boolean condition, Canvas2 canvasTarget) {
        if (condition) {
            canvasTarget.add(id);
        }
    }

    /**
     * The visited set stops recursion on throwables already written, so cyclic cause or suppressed
     * chains end. Throwable uses identity equality, so the set matches by instance. Only the class
     * name and a colon are written, not the message. Each frame follows a newline and tab.
     * Suppressed throwables come before the cause. Callers pass a mutable set and null as the
     * top-level prefix.
     */
    public static void appendThrowable(Throwable th, StringBuilder builder, Set<Throwable> visited, String prefix) {
        if (th == null || visited.contains(th)) {
            return;
        }
        visited.add(th);
        if (prefix != null) {
            builder.append(prefix);
        }
        builder.append(th.getClass().getName());
        builder.append(':');
        for (StackTraceElement stackTraceElement : th.getStackTrace()) {
            builder.append("\n\tat ");
            builder.append(stackTraceElement);
        }
        for (Throwable suppressed : th.getSuppressed()) {
            appendThrowable(suppressed, builder, visited, "\nSuppressed: ");
        }
        if (th.getCause() != null) {
            appendThrowable(th.getCause(), builder, visited, "\nCaused by: ");
        }
    }

    /**
     * A null result gets one retry after a 100 ms sleep, which blocks the calling thread. A second
     * null throws IllegalStateException.
     */
    public static File getFilesDirSafe(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            SystemClock.sleep(100L);
            filesDir = context.getFilesDir();
            if (filesDir == null) {
                throw new IllegalStateException("getFilesDir returned null twice.");
            }
        }
        return filesDir;
    }

    /**
     * Looks up the main looper's thread on first use. Threads racing here all store the same
     * Thread object.
     */
    public static boolean isMainThread() {
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().getThread();
        }
        return Thread.currentThread() == mainThread;
    }

    public static void ensureMainThread() {
        if (!isMainThread()) {
            throw new RuntimeException("Must be called on the UI thread");
        }
    }

    public static void ensureBackgroundThread() {
        if (isMainThread()) {
            throw new RuntimeException("Must be called on a background thread");
        }
    }

    /**
     * Created lazily without a lock. Any Handler made here posts to the main looper, so which
     * instance is kept does not change where runnables run.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void postToMainThread(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    /**
     * The delay is in milliseconds, as Handler.postDelayed takes it.
     */
    public static void postToMainThreadDelayed(Runnable runnable, long delay) {
        getMainHandler().postDelayed(runnable, delay);
    }

    private static Thread mainThread;

    private static volatile Handler mainHandler;
}
