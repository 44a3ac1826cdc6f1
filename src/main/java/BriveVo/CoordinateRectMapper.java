/*
 * Maps a rectangle from a descendant view's coordinates into an ancestor's by composing the
 * offsets, scroll and transformation matrices of each view on the path. It then writes the rounded
 * result back into the same Rect.
 */
package BriveVo;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class CoordinateRectMapper {

    /**
     * A per-thread Matrix and RectF are reused across calls instead of being allocated each time;
     * the matrix is reset before each use.
     */
    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectCache = new ThreadLocal();

    public static void mapRectToAncestor(ViewGroup viewGroup, View child, Rect rect) {
        ThreadLocal matrixLocal = matrixCache;
        Matrix matrix = (Matrix) matrixLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixLocal.set(matrix);
        } else {
            matrix.reset();
        }

        buildMatrixToAncestor(viewGroup, child, matrix);
        ThreadLocal rectLocal = rectCache;
        RectF rectF = (RectF) rectLocal.get();
        if (rectF == null) {
            rectF = new RectF();
            rectLocal.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adds 0.5 before truncating, so 10.5 becomes 11 and 10.4 becomes 10.
        int left = (int) (rectF.left + 0.5f);
        int top = (int) (rectF.top + 0.5f);
        int right = (int) (rectF.right + 0.5f);
        int bottom = (int) (rectF.bottom + 0.5f);
        rect.set(left, top, right, bottom);
    }

    public static void buildMatrixToAncestor(ViewParent viewParent, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            // The recursion climbs to the ancestor first, so the outermost offsets are applied
            // last. The ancestor's own scroll is never subtracted, and the walk also stops where a
            // parent is not a View.
            if (parent != viewParent) {
                buildMatrixToAncestor(viewParent, parentView, matrix);
                matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
            }
        }

        matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }
    }
}
