package BriveVo;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a view by the system-bar insets on the sides in mask (1 left, 2 top, 4 right, 8 bottom;
 * 15 all four). The insets are passed on unconsumed.
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int mask;

    public PaddingInsetsListener(int mask) {
        this.mask = mask;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding((mask & 1) != 0 ? bars.left : v.getPaddingLeft(),
                (mask & 2) != 0 ? bars.top : v.getPaddingTop(),
                (mask & 4) != 0 ? bars.right : v.getPaddingRight(),
                (mask & 8) != 0 ? bars.bottom : v.getPaddingBottom());
        return insets;
    }
}
