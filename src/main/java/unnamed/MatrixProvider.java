/*
 * Supplies an Android Matrix; IdentityMatrix returns its shared instance.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixProvider
{
    Matrix toMatrix();
}
