package BriveVo;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;

/**
 * Works out the size an image load for a view should have (Glide's view-target size
 * determiner): the layout-param size, else the laid-out size, less padding. Callbacks that asked
 * before the size was known wait in callbacks and are told on the next pre-draw pass that has a
 * valid size.
 */
public final class ViewSizeResolver {
    /** Not known yet. */
    public static final int PENDING_SIZE = 0;
    /** Integer.MIN_VALUE asks for the image's original size. */
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;
    public static Integer maxDisplayLength;

    public final View view;
    public final ArrayList callbacks = new ArrayList();
    public SizeLayoutListener layoutListener;

    public ViewSizeResolver(View view) {
        this.view = view;
    }

    /**
     * The size along one axis: the layout-param size less padding when positive, else the view's
     * size less padding when positive; a wrap_content view already laid out gets the longer side
     * of the display; otherwise PENDING_SIZE.
     */
    public final int targetDimension(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return maxDisplayLength(view.getContext());
        }
        return PENDING_SIZE;
    }

    /** Tells the waiting callbacks the size once both axes are valid, then stops listening. */
    public final void checkCurrentDimens() {
        if (callbacks.isEmpty()) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int width = targetDimension(view.getWidth(), layoutParams != null ? layoutParams.width : PENDING_SIZE,
                view.getPaddingLeft() + view.getPaddingRight());
        int height = targetDimension(view.getHeight(), layoutParams != null ? layoutParams.height : PENDING_SIZE,
                view.getPaddingTop() + view.getPaddingBottom());
        if (!isValid(width) || !isValid(height)) {
            return;
        }
        // A copy, so a callback that removes itself does not disturb the loop.
        for (Object callback : new ArrayList(callbacks)) {
            ((SizeReadyCallback) callback).onSizeReady(width, height);
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(layoutListener);
        }
        layoutListener = null;
        callbacks.clear();
    }

    private static boolean isValid(int size) {
        return size > 0 || size == SIZE_ORIGINAL;
    }

    private static int maxDisplayLength(Context context) {
        if (maxDisplayLength == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point displayDimensions = new Point();
            display.getSize(displayDimensions);
            maxDisplayLength = Math.max(displayDimensions.x, displayDimensions.y);
        }
        return maxDisplayLength;
    }
}
