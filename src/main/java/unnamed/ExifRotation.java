/*
 * Builds an Android Matrix that turns an image read from a content Uri upright according to its
 * EXIF orientation tag. It opens the Uri's stream, has ExifReader read the orientation value, and
 * maps values 2 to 8 onto rotate and flip steps. A value of 1, any unknown value, a null argument
 * or a read failure leaves the identity matrix. Failures are logged, not thrown. The stream is
 * closed in a finally block.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ExifRotation
{

    private static final String TAG;

    public ExifRotation()
    {
    }

    /**
     * Returns a new Matrix on each call, so callers may modify it; a null context or Uri only logs
     * a warning and yields identity.
     */
    public static Matrix readRotationMatrix(Context context, Uri uri)
    {
        Matrix matrix = new Matrix();
        if(context == null || uri == null)
        {
            Log.w(TAG, "Received null context or Uri for a rotation matrix calculation.");
        } else
        {
            InputStream inputstream = null;
            try
            {
                inputstream = context.getContentResolver().openInputStream(uri);
                int i = (new ExifReader(inputstream)).getOrientation();
                // Flipped orientations apply the rotation first and then a vertical flip through
                // postScale, so for example 5 becomes rotate 90 then mirror top to bottom.
                switch(i)
                {
                // Covers orientation 1 and any unrecognised value; the matrix stays identity, and
                // callers test for that with isIdentity.
                default:
                    break;

                case 8:
                    matrix.postRotate(-90F);
                    break;

                case 7:
                    matrix.postRotate(-90F);
                    matrix.postScale(1.0F, -1F);
                    break;

                case 6:
                    matrix.postRotate(90F);
                    break;

                case 5:
                    matrix.postRotate(90F);
                    matrix.postScale(1.0F, -1F);
                    break;

                case 4:
                    matrix.postScale(1.0F, -1F);
                    break;

                case 3:
                    matrix.postRotate(180F);
                    break;

                case 2:
                    matrix.postScale(-1F, 1.0F);
                    break;
                }
            }
            catch(NullPointerException nullpointerexception)
            {
                Log.w(TAG, "Unable to read EXIF data", nullpointerexception);
            }
            catch(IllegalArgumentException illegalargumentexception)
            {
                Log.w(TAG, "Unable to read EXIF data", illegalargumentexception);
            }
            catch(IOException ioexception)
            {
                Log.w(TAG, "Unable to read EXIF data", ioexception);
            }
            finally
            {
                // Runs after success and after each caught failure.
                IoUtils.closeQuietly(inputstream);
            }
        }
        return matrix;
    }

    static 
    {
        TAG = ExifRotation.class.getSimpleName();
    }
}
