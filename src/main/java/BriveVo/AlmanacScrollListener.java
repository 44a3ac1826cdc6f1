/*
 * Scroll listener for the almanac list whose behaviour depends on a mode set at construction. In
 * mode 0 it tells the activity when scrolling comes to rest. In any other mode, it selects the
 * item the activity's snap helper settles on, but only after horizontal movement has set the
 * activity's userScrolled flag. onScrolled sets that flag only in mode 1, so other modes rely on
 * the activity setting it.
 */
package BriveVo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.weathercitytown.almanac.AlmanacActivity;

public final class AlmanacScrollListener extends RecyclerView.OnScrollListener {
    public final int mode;
    public final AlmanacActivity almanacActivity;

    public AlmanacScrollListener(AlmanacActivity almanacActivity, int i) {
        super();
        this.mode = i;
        this.almanacActivity = almanacActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.mode) {
            case 0:
                // A state of 0 is RecyclerView's idle state, the point where motion has stopped.
                if (i == 0) {
                    this.almanacActivity.onScrollIdle();
                }
                return;
            default:
                AlmanacActivity almanacActivity = this.almanacActivity;
                if (i == 0) {
                    // Snap to the settled item only after a user-driven scroll
                    if (!almanacActivity.snapSuppressed && almanacActivity.userScrolled) {
                        // Cleared before snapping so that a later idle event with no new movement
                        // does nothing.
                        almanacActivity.userScrolled = false;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        View snapView;
                        if (layoutManager == null) {
                            snapView = null;
                        } else {
                            snapView = almanacActivity.snapHelper.findSnapView(layoutManager);
                        }
                        if (snapView != null) {
                            int position = layoutManager.getPosition(snapView);
                            // -1 means the snap view has no adapter position; the current
                            // selection is skipped so it is not selected again.
                            if (!(position == -1 || position == almanacActivity.selectedPosition)) {
                                almanacActivity.selectPosition(position, false);
                                return;
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch (this.mode) {
            case 1:
                // Only the horizontal delta counts, so a purely vertical scroll leaves
                // userScrolled unchanged.
                if (i != 0) {
                    this.almanacActivity.userScrolled = true;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
