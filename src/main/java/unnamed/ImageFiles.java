/*
 * Stores the contents of a content Uri as a named file in a directory on external storage and
 * starts the asynchronous downscaling task for an image. Before writing, the copy checks that
 * storage is mounted, creates the directory, and rejects names whose canonical path leaves the
 * directory. COMPRESS_FORMATS maps image MIME types to the Bitmap format used to re-encode them.
 * ScaledImageProducer reads it to decide which types it supports and how to compress them.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public final class ImageFiles
{

    public static final Map<String, android.graphics.Bitmap.CompressFormat> COMPRESS_FORMATS;

    public ImageFiles()
    {
    }

    /**
     * Preconditions: external storage reports "mounted" and the directory exists or can be
     * created; otherwise IllegalStateException. Copy errors are also rethrown as
     * IllegalStateException. Returns a file Uri for the written copy.
     */
    public static Uri copyUriToFile(Context context, Uri uri, File file, String s)
    {
        if(!"mounted".equals(Environment.getExternalStorageState()))
            throw new IllegalStateException("Failed to mount the external storage");
        file.mkdirs();
        if(!file.isDirectory())
            throw new IllegalStateException("Failed creating a target directory");
        File file1 = new File(file, s);
        // Rejects names such as "../x" that would resolve outside the target directory.
        if(!isInsideDirectory(file, file1))
            throw new IllegalArgumentException("Invalid file name");
        try
        {
            IoUtils.copy(ContentStreams.openStream(context, uri), new FileOutputStream(file1));
        }
        catch(IOException ioexception)
        {
            throw new IllegalStateException("Error copying Uri content", ioexception);
        }
        return Uri.fromFile(file1);
    }

    /**
     * Appends a separator before the prefix test so that base "/a/b" does not accept "/a/bc/x".
     * Canonical paths resolve ".." and symlinks first; if that resolution fails, the path counts
     * as outside.
     */
    private static boolean isInsideDirectory(File directory, File file)
    {
        try
        {
            String base = directory.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        }
        catch(IOException ioexception)
        {
            return false;
        }
    }

    /**
     * The flag is passed to ScaledImageProducer, where it requests EXIF rotation; the work runs
     * when the DeferredResult is executed.
     */
    public static DeferredResult<Uri> scaleImageAsync(Context context, Uri uri, File file, boolean flag)
    {
        return DeferredResult.create(new ScaledImageProducer(file, context, uri, flag), ThreadPolicy.MISSING);
    }

    static 
    {
        MapBuilder mapbuilder = Cache.builder();
        mapbuilder.put("image/jpeg", android.graphics.Bitmap.CompressFormat.JPEG);
        mapbuilder.put("image/jpg", android.graphics.Bitmap.CompressFormat.JPEG);
        mapbuilder.put("image/jpe", android.graphics.Bitmap.CompressFormat.JPEG);
        mapbuilder.put("image/png", android.graphics.Bitmap.CompressFormat.PNG);
        // TIFF and BMP have no matching Bitmap format here, so they are re-encoded as PNG.
        mapbuilder.put("image/tif", android.graphics.Bitmap.CompressFormat.PNG);
        mapbuilder.put("image/tiff", android.graphics.Bitmap.CompressFormat.PNG);
        mapbuilder.put("image/bmp", android.graphics.Bitmap.CompressFormat.PNG);
        COMPRESS_FORMATS = mapbuilder.build();
    }
}
