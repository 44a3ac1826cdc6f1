package BriveVo;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.drameto.TaiwanWeatherInformation.common.ui.view.AspectRatioFrameLayout;

/**
 * Outline with rounded corners for a view that clips to its outline. Kind 0: the owner is an
 * AspectRatioFrameLayout, and the outline is the view's bounds rounded by its cornerRadius.
 */
public final class CornerOutlineProvider extends ViewOutlineProvider {
    public final Object owner;
    public final int kind;

    public CornerOutlineProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
            default:
                // The radius is read on every call.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((AspectRatioFrameLayout) owner).cornerRadius);
                return;
        }
    }
}
