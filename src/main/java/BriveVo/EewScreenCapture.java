package BriveVo;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Shared parts of the EEW auto screenshot (ScreenCaptureHelper.capture): the main-thread handler
 * the window copy reports on, and handing the result to the screenshot scheduler.
 */
public final class EewScreenCapture {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EewScreenCapture() {
    }

    /**
     * Hands the screenshot, or null with the reason it was skipped ("closing", "no_window" ...),
     * to the scheduler's request.
     */
    public static void deliverResult(ActionDispatcher dispatcher, Bitmap bitmap, String state) {
        dispatcher.saveScreenshot(bitmap, state);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        BitmapRecycler.recycle(bitmap);
    }
}
