package BriveVo;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * Loads one screenshot of the EEW screenshot viewer off the main thread, scaled down by powers of
 * two until it fits the screen, then hands it to the viewer on the main thread. A failed load
 * leaves the slot empty, and the viewer then shows its error view.
 */
public final class BitmapLoadTask implements Runnable {
    public final EewScreenshotViewer viewer;
    public final ContentResolver resolver;
    public final Uri uri;
    public final int maxWidth;
    public final int maxHeight;
    public final int index;

    public BitmapLoadTask(EewScreenshotViewer viewer, ContentResolver resolver, Uri uri, int maxWidth, int maxHeight, int index) {
        this.viewer = viewer;
        this.resolver = resolver;
        this.uri = uri;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.index = index;
    }

    @Override
    public final void run() {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = resolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWScreenshotViewer：讀不到截圖（不影響警報）", e);
        }
        final Bitmap loaded = bitmap;
        Dispatcher2.dispatchSecondary(new Runnable() {
            @Override
            public void run() {
                if (index < viewer.bitmaps.size()) {
                    viewer.bitmaps.set(index, loaded);
                }
                // A viewer closed meanwhile is not redrawn.
                if (viewer.dialog != null && index == viewer.currentIndex) {
                    viewer.refresh();
                }
            }
        });
    }
}
