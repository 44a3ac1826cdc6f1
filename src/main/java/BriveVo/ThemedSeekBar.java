/*
 * SeekBar styled through the seekBarStyle attribute that hands tick-mark styling and drawing to a
 * SeekBarTickHelper. The helper reads style attributes at construction. The helper's tick drawable
 * follows the bar's drawable state and state jumps, and is drawn after the standard SeekBar
 * content.
 */
package BriveVo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.ThemeUtils;

public class ThemedSeekBar extends SeekBar {

    public final SeekBarTickHelper drawHelper;

    public ThemedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, PrimaryColorAttrs.seekBarStyle);
        // AppCompat's ThemeUtils checks the context's theme before the helper reads any
        // attributes.
        ThemeUtils.checkAppCompatTheme(this, getContext());
        drawHelper = new SeekBarTickHelper(this);
        drawHelper.applyStyleAttributes(attrs, PrimaryColorAttrs.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarTickHelper helper = drawHelper;
        View seekBar = helper.seekBar;
        Drawable tickMark = helper.tickMark;
        // 刻度圖形隨 SeekBar 狀態更新，變了就重繪
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(seekBar.getDrawableState())) {
            seekBar.invalidateDrawable(tickMark);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable tickMark = drawHelper.tickMark;
        if (tickMark != null) {
            // Skips any running tick-mark state animation, as the bar's own drawables do.
            tickMark.jumpToCurrentState();
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ticks are drawn after super.onDraw, so they appear on top of everything the SeekBar has
        // drawn.
        drawHelper.drawTickMarks(canvas);
    }
}
