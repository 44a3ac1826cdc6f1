/*
 * Draws, sizes and drives a seek bar standing upright, with 0 at the bottom and max at the top,
 * unless the horizontal flag switches it back to the plain layout. In upright mode, measuring,
 * size changes and drawing all swap or rotate width and height together, so the parent class works
 * as if the bar lay flat. Touches are turned straight into progress from the finger position
 * instead of being passed to the parent. The progress at the down event is kept so a listener
 * hears once, on release or cancel, and only when the value changed.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew;

import BriveVo.AppUtil;
import androidx.appcompat.widget.AppCompatSeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 垂直 SeekBar
 */
public class VerticalSeekBar extends AppCompatSeekBar {
    /** Told once a drag ends with the progress changed; see onTouchEvent. */
    public interface UserReleaseListener {
        /**
         * startProgress is the value when the finger went down and finalProgress the value after
         * the last event; the two always differ when this is called.
         */
        void onUserRelease(VerticalSeekBar seekBar, int startProgress, int finalProgress);
    }

    // Set by a layout that lays the controls out in a row (EEWCustomScreenLayout). While set, the
    // bar is an ordinary horizontal seek bar; only the touch tracking and release notice remain.
    public boolean horizontal = false;

    /**
     * Does nothing when the value is unchanged; otherwise a new layout and redraw are needed
     * because measuring and drawing switch between swapped and plain dimensions.
     */
    public void setHorizontal(boolean horizontal) {
        if (this.horizontal == horizontal) return;
        this.horizontal = horizontal;
        requestLayout();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (horizontal) {
            super.onDraw(canvas);
            return;
        }
        // Rotating by -90 degrees and then shifting by minus the height maps the parent's flat
        // drawing onto the upright view, with its left end at the bottom.
        canvas.save();
        canvas.rotate(-90.0f);
        canvas.translate((float) (-getHeight()), 0.0f);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (horizontal) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Specs are swapped going in and the measured size swapped coming out, so a bar the parent
        // measures as 200 wide by 40 tall reports 40 wide by 200 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (horizontal) {
            super.onSizeChanged(w, h, oldw, oldh);
            return;
        }
        // Gives the parent the size as it sees it after rotation, with width and height exchanged.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    /**
     * True from a down event until the next up or cancel.
     */
    public boolean userTouching = false;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 觸控開始時的進度，-1 表示未開始
    public int touchStartProgress = -1;

    public void setOnUserReleaseListener(UserReleaseListener listener) {
        this.onUserReleaseListener = listener;
    }

    public UserReleaseListener onUserReleaseListener;

    /**
     * 直接控制 SeekBar 的進度觸控。
     * super.onTouchEvent 馬上會修改自己的進度值。
     * 我們選擇不呼叫，完全由自己的觸控計算來控制進度。
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unhandled, so the parent may take it.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.userTouching = true;
                touchStartProgress = getProgress();  // 記錄起始進度
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.userTouching = false;
                break;
            default:
        }
        // Every event, down and move included, sets progress from the finger, so a tap jumps
        // straight to the touched point.
        if (horizontal) {
            // X runs left to right across the bar's width, 0 at the left edge.
            int progress = (int) ((event.getX() * ((float) getMax())) / ((float) Math.max(1, getWidth())));
            // Example: width 200, max 100 and X 50 give 25; a finger left of the bar gives a
            // negative value that clamps to 0.
            setProgress(Math.max(0, Math.min(getMax(), progress)));
            notifyRelease(event.getAction());
            return true;
        }
        // Y grows downward, so height minus Y measures up from the bottom: height 400, max 100 and
        // Y 100 give (400 - 100) * 100 / 400 = 75; a finger above the top exceeds max and clamps
        // to max.
        int progress = (int) (((((float) getHeight()) - event.getY()) * ((float) getMax())) / ((float) getHeight()));
        int clampedProgress = Math.max(0, Math.min(getMax(), progress));
        String.format("\u89f8\u63a7\u8a08\u7b97 - Action=%d, Y=%.1f, H=%d, Progress=%d/%d, isUserTouching=%b",
                event.getAction(),
                event.getY(),
                getHeight(),
                clampedProgress,
                getMax(),
                userTouching);

        setProgress(clampedProgress);
        // After the progress changes, the parent's size handling is repeated with the same width
        // and height exchange that onSizeChanged makes.
        int width = getWidth();
        super.onSizeChanged(getHeight(), width, 0, 0);

        // Runs after setProgress so the listener's final value includes this event's position.
        notifyRelease(event.getAction());

        // Always consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    // 觸控結束時通知放開
    private void notifyRelease(int action) {
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A negative start means no down was seen or it was already reported, so a second up
            // or cancel cannot notify twice.
            if (touchStartProgress >= 0) {
                int startProgress = touchStartProgress;
                touchStartProgress = -1; // 重置
                // 只有當進度有改變時才觸發
                if (onUserReleaseListener != null && getProgress() != startProgress) {
                    // Example: a drag from 30 back to 30 reports nothing, while one ending at 45
                    // calls the listener with 30 and 45.
                    try {
                        onUserReleaseListener.onUserRelease(this, startProgress, getProgress());
                    } catch (Exception | Error e) {
                        // A failing listener is reported instead of escaping the touch handler.
                        AppUtil.reportSafely("VerticalSeekBar.onUserRelease", e);
                    }
                }
            }
        }
    }

    /**
     * 直接設置進度值，不影響 userTouching 狀態
     */
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Progress set from code also repeats the swapped-size call in upright mode, matching what
        // a touch does.
        int width = getWidth();
        if (!horizontal) super.onSizeChanged(getHeight(), width, 0, 0);
    }
}
