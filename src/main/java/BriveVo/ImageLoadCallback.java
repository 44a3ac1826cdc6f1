/*
 * Image-load callback used by two screens, with the type field choosing the behaviour of both
 * outcomes. Type 0 treats target as an EarthquakeReportItemActivity and payload as a String.
 * Success and failure both log through that activity's static helpers and hide its progress bar,
 * and a failure also shows a long toast. Every other type treats target as a VideoViewHolder and
 * payload as an optional ProgressBar. Those types hide the bar and show the play badge whether the
 * load succeeds or fails.
 */
package BriveVo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.load.engine.GlideException;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportItemActivity;

public final class ImageLoadCallback implements LoadCallback2 {
    /**
     * Picks the branch in both callbacks: 0 for the earthquake report activity, anything else for
     * the video holder. The casts in each branch only hold if target and payload match that
     * branch.
     */
    public final int type;
    public final Object payload;
    public final Object target;

    public ImageLoadCallback(Object target, int type, Object payload) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Failure path. It receives the GlideException but does not read it, so the outcome depends
     * only on type, target and payload.
     */
    @Override
    public final void onLoadFailed(GlideException e) {
        ProgressBar progressBar;
        int type = this.type;
        Object target = this.target;
        Object payload = this.payload;
        switch (type) {
            case 0:
                EarthquakeReportItemActivity earthquakeReportItemActivity = (EarthquakeReportItemActivity) target;
                int flag = EarthquakeReportItemActivity.INITIAL_STATE;
                EarthquakeReportItemActivity.truncateForLog("", (String) payload, "", "");
                EarthquakeReportItemActivity.logMemoryUsage("\u5716\u7247\u8f09\u5165\u5931\u6557\u5f8c");
                // 8 is View.GONE. The bar is looked up by id on each call, so the callback holds
                // only the activity reference.
                earthquakeReportItemActivity.findViewById(DetailIds.progressBar).setVisibility(8);
                // 1 is Toast.LENGTH_LONG.
                Toast.makeText(earthquakeReportItemActivity, "", 1).show();
                return;
            default:
                progressBar = (ProgressBar) payload;
                // The ProgressBar payload may be null, so only a present bar is hidden. The play
                // badge is shown either way.
                if (progressBar != null) {
                    progressBar.setVisibility(8);
                }
                ((VideoViewHolder) target).setPlayBadgeVisible(true);
                return;
        }
    }

    @Override
    public final void onResourceReady(int source, Object resource) {
        ProgressBar progressBar;
        int type = this.type;
        Object target = this.target;
        Object payload = this.payload;
        switch (type) {
            case 0:
                Bitmap bitmap = (Bitmap) resource;
                EarthquakeReportItemActivity earthquakeReportItemActivity = (EarthquakeReportItemActivity) target;
                int flag = EarthquakeReportItemActivity.INITIAL_STATE;
                int ordinal = StringUtils.ordinal(source);
                String empty = "";
                // The nested ternaries map ordinals 0 to 4 to one literal each, and any other
                // ordinal to the empty variable. Traced for ordinal 2: it passes the tests against
                // 0 and 1, then fails the test against 2, so it takes the escaped label.
                String sourceLabel = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? empty : "" : "" : "\u78c1\u789f\u5feb\u53d6(\u8655\u7406\u5f8c)" : "" : "";
                // Width and height are joined through the empty variable, so an 800 by 600 bitmap
                // logs 800, then empty, then 600.
                EarthquakeReportItemActivity.truncateForLog("", (String) payload, sourceLabel, bitmap.getWidth() + empty + bitmap.getHeight());
                earthquakeReportItemActivity.findViewById(DetailIds.progressBar).setVisibility(8);
                EarthquakeReportItemActivity.logMemoryUsage("\u5716\u7247\u8f09\u5165\u6210\u529f\u5f8c");
                return;
            default:
                Drawable drawable = (Drawable) resource;
                progressBar = (ProgressBar) payload;
                if (progressBar != null) {
                    progressBar.setVisibility(8);
                }
                ((VideoViewHolder) target).setPlayBadgeVisible(true);
                return;
        }
    }
}
