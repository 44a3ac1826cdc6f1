package BriveVo;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a full-screen view's content clear of the system bars and display cutout: each side gets
 * its base padding plus that side's inset.
 */
public final class PaddingApplier implements OnApplyWindowInsetsListener {
    public final int basePadding;

    public PaddingApplier(int basePadding) {
        this.basePadding = basePadding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(basePadding + bars.left, basePadding + bars.top, basePadding + bars.right, basePadding + bars.bottom);
        return insets;
    }
}
