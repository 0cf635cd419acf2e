/*
 * A Matrix subclass that overrides its mutators as no-ops, so an instance stays in the identity
 * state it was constructed with. Overridden pre and post operations and the boolean setters return
 * false; void setters do nothing. A single lazily created instance is handed out through
 * getInstance, and as a MatrixProvider it returns that same instance from toMatrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

// Shared matrix that ignores every modification
public final class IdentityMatrix extends Matrix implements MatrixProvider
{
    /**
     * Null until the first getInstance call, then kept for the life of the class.
     */
    private static IdentityMatrix INSTANCE;

    /**
     * The first call creates the instance; every later call returns that same object.
     */
    public static IdentityMatrix getInstance()
    {
        if(INSTANCE == null)
            INSTANCE = new IdentityMatrix();
        return INSTANCE;
    }

    /**
     * Returns the shared instance, not this, so an instance built with the default constructor
     * still hands out the singleton.
     */
    @Override
    public final Matrix toMatrix() {
        return getInstance();
    }

    /**
     * Reports false and leaves the matrix unchanged; the other boolean pre and post overrides
     * below follow the same rule.
     */
    @Override
    public final boolean postConcat(Matrix matrix) {
        return false;
    }

    @Override
    public final boolean postRotate(float f) {
        return false;
    }

    @Override
    public final boolean postRotate(float f, float f1, float f2) {
        return false;
    }

    @Override
    public final boolean postScale(float f, float f1) {
        return false;
    }

    @Override
    public final boolean postScale(float f, float f1, float f2, float f3) {
        return false;
    }

    @Override
    public final boolean postSkew(float f, float f1) {
        return false;
    }

    @Override
    public final boolean postSkew(float f, float f1, float f2, float f3) {
        return false;
    }

    @Override
    public final boolean postTranslate(float f, float f1) {
        return false;
    }

    @Override
    public final boolean preConcat(Matrix matrix) {
        return false;
    }

    @Override
    public final boolean preRotate(float f) {
        return false;
    }

    @Override
    public final boolean preRotate(float f, float f1, float f2) {
        return false;
    }

    @Override
    public final boolean preScale(float f, float f1) {
        return false;
    }

    @Override
    public final boolean preScale(float f, float f1, float f2, float f3) {
        return false;
    }

    @Override
    public final boolean preSkew(float f, float f1) {
        return false;
    }

    @Override
    public final boolean preSkew(float f, float f1, float f2, float f3) {
        return false;
    }

    @Override
    public final boolean preTranslate(float f, float f1) {
        return false;
    }

    /**
     * Nothing to reset, because no overridden call can move the matrix away from identity.
     */
    @Override
    public final void reset() {
    }

    /**
     * Ignores the source, so copying another matrix into the shared instance cannot change it.
     */
    @Override
    public final void set(Matrix matrix) {
    }

    @Override
    public final void setRotate(float f) {
    }

    @Override
    public final void setRotate(float f, float f1, float f2) {
    }

    @Override
    public final void setScale(float f, float f1) {
    }

    @Override
    public final void setScale(float f, float f1, float f2, float f3) {
    }

    @Override
    public final boolean setConcat(Matrix matrix, Matrix matrix1) {
        return false;
    }

    /**
     * Returns false without mapping any points; the arrays are not read.
     */
    @Override
    public final boolean setPolyToPoly(float af[], int i, float af1[], int j, int k) {
        return false;
    }

    @Override
    public final boolean setRectToRect(RectF rectf, RectF rectf1, android.graphics.Matrix.ScaleToFit scaletofit) {
        // Returns false and does not fit one rectangle to the other.
        return false;
    }

    @Override
    public final void setSinCos(float f, float f1) {
    }

    @Override
    public final void setSinCos(float f, float f1, float f2, float f3) {
    }

    @Override
    public final void setSkew(float f, float f1) {
    }

    @Override
    public final void setSkew(float f, float f1, float f2, float f3) {
    }

    @Override
    public final void setTranslate(float f, float f1) {
    }

    /**
     * Ignores the array, so raw values cannot be written into the matrix either.
     */
    @Override
    public final void setValues(float af[]) {
    }
}
