package BriveVo;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Keeps the EEW screen's content clear of the system bars when the orientation changes. The
 * screen pads its content by the window insets (EEWActivity.applyWindowInsets); those insets move
 * to other edges on rotation (side navigation bar, cutout), so the root asks for them again.
 * Built in EewCoordinator.initView and told on every configuration change.
 */
public final class TitleOverlay {
    public final Activity context;
    public final View root;
    public int orientation = Configuration.ORIENTATION_UNDEFINED;

    public TitleOverlay(Activity activity, View root) {
        this.context = activity;
        this.root = root;
    }

    public final void applyOrientation(int orientation) {
        if (this.orientation == orientation) return;
        this.orientation = orientation;
        if (root != null) ViewCompat.requestApplyInsets(root);
    }
}
