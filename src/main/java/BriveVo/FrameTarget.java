/*
 * Receives one loaded frame bitmap and posts itself to a handler with message code 1, to be
 * delivered at a set uptime. It records which frame index it holds, so the receiver knows where in
 * the sequence that bitmap falls.
 */
package BriveVo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class FrameTarget extends ImageTarget {
    public final int frameIndex;
    public final Handler handler;
    public Bitmap bitmap;
    public final long targetTimeMillis;

    /**
     * time must be an absolute SystemClock uptime, since that is what sendMessageAtTime takes;
     * GifFrameLoader passes now plus the frame delay.
     */
    public FrameTarget(Handler handler, int index, long time) {
        super(1);
        this.handler = handler;
        this.frameIndex = index;
        this.targetTimeMillis = time;
    }

    @Override
    public final void onResourceReady(Object bitmapObj) {
        this.bitmap = (Bitmap) bitmapObj;
        handler.sendMessageAtTime(handler.obtainMessage(1, this), targetTimeMillis);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Drops the bitmap reference so a cleared target no longer holds a recycled frame.
        this.bitmap = null;
    }
}
