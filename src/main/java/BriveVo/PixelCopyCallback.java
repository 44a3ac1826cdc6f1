package BriveVo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.PixelCopy;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;

/**
 * Finishes an EEW auto screenshot once PixelCopy has copied the window into bitmap. The map draws
 * on its own surface, which a window copy does not hold, so a snapshot of the map is drawn over the
 * map view's area. The result is cut at captureHeight (the top of a shown ad banner) and handed to
 * the screenshot scheduler.
 */
public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener, GoogleMap.SnapshotReadyCallback {
    public final Bitmap bitmap;
    public final int captureHeight;
    public final EewMapController mapController;
    public final View mapView;
    public final ActionDispatcher dispatcher;

    public PixelCopyCallback(Bitmap bitmap, int captureHeight, EewMapController mapController, View mapView, ActionDispatcher dispatcher) {
        this.bitmap = bitmap;
        this.captureHeight = captureHeight;
        this.mapController = mapController;
        this.mapView = mapView;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        try {
            if (copyResult != PixelCopy.SUCCESS) {
                EewScreenCapture.recycleBitmap(bitmap);
                EewScreenCapture.deliverResult(dispatcher, null, "copy_failed");
                return;
            }
            GoogleMap map = mapController == null ? null : mapController.map;
            // Without a shown map the window copy is the whole picture
            if (map == null || mapView == null || !mapView.isShown()) {
                finish();
                return;
            }
            map.snapshot(this);
        } catch (Exception | Error e) {
            AppLog.w("EEWScreenCapture：拍視窗失敗（不影響警報）", e);
            EewScreenCapture.recycleBitmap(bitmap);
            EewScreenCapture.deliverResult(dispatcher, null, "window_error");
        }
    }

    @Override
    public void onSnapshotReady(Bitmap snapshot) {
        try {
            // A missing snapshot leaves the map area as the window copy has it
            if (snapshot != null) {
                int[] location = new int[2];
                mapView.getLocationInWindow(location);
                new Canvas(bitmap).drawBitmap(snapshot, location[0], location[1], null);
                EewScreenCapture.recycleBitmap(snapshot);
            }
            finish();
        } catch (Exception | Error e) {
            AppLog.w("EEWScreenCapture：拍地圖失敗（不影響警報）", e);
            EewScreenCapture.recycleBitmap(bitmap);
            EewScreenCapture.deliverResult(dispatcher, null, "window_error");
        }
    }

    // Cuts the picture at captureHeight when that is above the bottom, then hands it on
    private void finish() {
        Bitmap result = bitmap;
        if (captureHeight > 0 && captureHeight < bitmap.getHeight()) {
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), captureHeight);
            EewScreenCapture.recycleBitmap(bitmap);
        }
        EewScreenCapture.deliverResult(dispatcher, result, "ok");
    }
}
