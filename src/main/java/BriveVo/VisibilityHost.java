package BriveVo;

import android.view.View;

/** A screen told when a watched view is laid out visible (RewardGlowLayoutListener, other modes). */
public interface VisibilityHost {
    void onTargetVisible(View target);
}
