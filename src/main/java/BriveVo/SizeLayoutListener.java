package BriveVo;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Pre-draw listener that lets a ViewSizeResolver check the view's size on each pass until it is
 * known. The resolver is held weakly, so a listener left on the view does not keep it alive.
 */
public final class SizeLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    public final WeakReference resolverRef;

    public SizeLayoutListener(ViewSizeResolver resolver) {
        this.resolverRef = new WeakReference(resolver);
    }

    @Override
    public boolean onPreDraw() {
        ViewSizeResolver resolver = (ViewSizeResolver) resolverRef.get();
        if (resolver != null) {
            resolver.checkCurrentDimens();
        }
        // Drawing goes on either way.
        return true;
    }
}
