/*
 * Shrinks a LinearLayout's height while the on-screen keyboard is up, checked on every global
 * layout pass. It reads the window's visible frame and the root insets' IME visibility; while the
 * keyboard is hidden it records the frame's bottom in lastBottom as a baseline. While it is shown,
 * the drop from that baseline is subtracted from maxHeight, never going below minHeight. Failures
 * are reported through AppUtil.reportSafely instead of being thrown.
 */
package BriveVo;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** 鍵盤跳出時依可見範圍縮小說明頁的高度。 */

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View targetView;
    public final Rect visibleFrame;
    /**
     * A one-element array, so the baseline survives between layout passes and can be shared with
     * the code that created the listener.
     */
    public final int[] lastBottom;
    public final int minHeight;
    public final int maxHeight;
    public final LinearLayout container;

    public KeyboardLayoutListener(View view, Rect visibleFrame, int[] lastBottom, int minHeight, int maxHeight, LinearLayout container) {
        this.targetView = view;
        this.visibleFrame = visibleFrame;
        this.lastBottom = lastBottom;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.container = container;
    }

    @Override
    public final void onGlobalLayout() {
        try {
            View view = targetView;
            Rect frame = visibleFrame;
            view.getWindowVisibleDisplayFrame(frame);
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
            // 8：輸入法（鍵盤）的 insets 類型
            boolean keyboardShown = insets != null && insets.isVisible(8);
            int[] lastBottom = this.lastBottom;
            if (!keyboardShown) {
                lastBottom[0] = frame.bottom;
            }
            int shrink = 0;
            // With no baseline yet, as when the keyboard is already up on the first pass, shrink
            // stays 0 and the container keeps maxHeight.
            if (keyboardShown && lastBottom[0] > 0) {
                shrink = lastBottom[0] - frame.bottom;
            }
            int newWindowHeight = maxHeight;
            if (shrink > 0) {
                // Example: baseline 2000 and keyboard-up bottom 1200 give shrink 800; with
                // maxHeight 1500 and minHeight 600 the height is 700, while a shrink of 1000
                // clamps to 600.
                newWindowHeight = Math.max(minHeight, maxHeight - shrink);
            }
            LinearLayout container = this.container;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // Only a differing height is applied: setLayoutParams requests a new layout, which
            // fires this listener again, so setting it unconditionally would keep re-triggering
            // it.
            if (params != null && params.height != newWindowHeight) {
                params.height = newWindowHeight;
                container.setLayoutParams(params);
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuidePopup：鍵盤跳出來時調說明頁高度出錯", e);
        }
    }
}
