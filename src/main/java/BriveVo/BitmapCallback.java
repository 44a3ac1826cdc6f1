/*
 * Callback for a bitmap load: either nothing to show, or the bitmap with its request context.
 */
package BriveVo;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onEmpty();
    void onBitmapLoaded(ResourceContext imageRequestInfo, Bitmap bitmap);
}
