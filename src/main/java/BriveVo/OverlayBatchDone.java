package BriveVo;

import android.os.SystemClock;

/**
 * Runs once the overlay's batched polygon drawing has reached the last town: the finished batch
 * runner is dropped, so clearPending has nothing left to cancel.
 */
public final class OverlayBatchDone implements Runnable {
    public final TownPolygonOverlay overlay;
    // uptimeMillis when the batch was posted.
    public final long startTime;

    public OverlayBatchDone(TownPolygonOverlay overlay, long startTime) {
        this.overlay = overlay;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        overlay.drawTask = null;
        String.format("鄉鎮多邊形畫完：%d 個鄉鎮，耗時 %d ms",
                overlay.polygonsByTown.size(), SystemClock.uptimeMillis() - startTime);
    }
}
