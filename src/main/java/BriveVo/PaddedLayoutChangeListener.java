/*
 * Layout-change listener with two modes that share one host activity and one target view. Mode 0
 * casts the host to the store activity and, when the width changes, posts a task that receives a
 * side padding for a centred 560dp column. Any other mode casts the host to the thanks activity,
 * sets the target's width to 320dp when more space is available and to MATCH_PARENT otherwise,
 * then posts the updated params. Work is posted to the target instead of being applied inside the
 * layout pass.
 */
package BriveVo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;
import com.drameto.TaiwanWeatherInformation.knystore.ThanksForDonateActivity;

/**
 * On width changes, pads the store content to centre a 560dp column (mode 0), or caps the
 * thanks screen's target view at 320dp when there is room for it.
 */
public final class PaddedLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final BaseActivity2 host; public final View target;
    public PaddedLayoutChangeListener(BaseActivity2 host, View target, int mode) { this.mode = mode; this.host = host; this.target = target; }

    @Override
    public final void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
        int mode = this.mode;
        View target = this.target;
        BaseActivity2 host = this.host;
        switch (mode) {
            case 0: {

                Context activity = (KNYStoreActivity) host;
                // It acts only when the width changed, so height-only layouts don't post again.
                if (r - l != or - ol) {
                    float density = activity.getResources().getDisplayMetrics().density;
                    int pad = Math.round(16f * density);
                    // Half of the space left beyond 560dp, with at least 16dp. For example, at
                    // density 2 a width of 1440px gives (1440-1120)/2 = 160. A width of 720px
                    // gives a negative value, so it uses the 32px minimum.
                    int side = Math.max(pad, ((r - l) - Math.round(560f * density)) / 2);
                    target.post(new TaskRunnable(target, side, 4));

                }

                break;
            }
            default: {

                Context activity = (ThanksForDonateActivity) host;
                int maxWidthPx = Math.round(320f * activity.getResources().getDisplayMetrics().density);
                // This is the width inside the view's own horizontal padding, not the raw bounds.
                int availablePx = r - l - v.getPaddingLeft() - v.getPaddingRight();
                int desiredWidth = availablePx > maxWidthPx ? maxWidthPx : ViewGroup.LayoutParams.MATCH_PARENT;
                ViewGroup.LayoutParams lp = target.getLayoutParams();
                // Only an actual change is posted, so reapplying the same width cannot trigger
                // another layout and a loop.
                if (lp.width != desiredWidth) {
                    lp.width = desiredWidth;
                    target.post(new TaskRunnable6(target, 12, lp));

                }

                break;
            }
        }
    }

}
