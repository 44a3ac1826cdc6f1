/*
 * Reloads one page of the tide image activity's pageAdapter at the stored position. Kind 0 queues
 * a kind-1 copy and kind 2 a kind-3 copy, both under the label
 * "TidePredictImageActivity.fragmentSelected". Kinds 1 and 3 do the same direct reload, as does
 * any kind outside 0 to 3.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherforecast.TidePredictImageActivity;

/**
 * Every kind ends in pageAdapter.reloadFrame(position). Kinds 0 and 2 get there by handing a copy
 * to AppUtil.runSafely under a label.
 */
public final class FragmentSelectRunnable implements Runnable {

    // 0 and 2 post a reload through AppUtil, 1 and 3 reload directly
    public final int kind;
    /**
     * Page index handed to reloadFrame.
     */
    public final int position;
    public final TidePredictImageActivity activity;

    /**
     * Arguments come in the order activity, position, kind; new FragmentSelectRunnable(activity,
     * 4, 0) reloads page 4 by way of AppUtil.
     */
    public FragmentSelectRunnable(TidePredictImageActivity tidePredictImageActivity, int i, int i2) {
        this.kind = i2;
        this.activity = tidePredictImageActivity;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.position;
        TidePredictImageActivity tidePredictImageActivity = this.activity;
        switch (i) {
            case 0:
                int i3 = TidePredictImageActivity.DEFAULT_POSITION;
                // The label identifies this step to AppUtil.runSafely.
                AppUtil.runSafely(new FragmentSelectRunnable(tidePredictImageActivity, i2, 1), "TidePredictImageActivity.fragmentSelected");
                return;
            case 1:
                int i4 = TidePredictImageActivity.DEFAULT_POSITION;
                tidePredictImageActivity.pageAdapter.reloadFrame(i2);
                return;
            case 2:
                int i5 = TidePredictImageActivity.DEFAULT_POSITION;
                AppUtil.runSafely(new FragmentSelectRunnable(tidePredictImageActivity, i2, 3), "TidePredictImageActivity.fragmentSelected");
                return;
            default:
                int i6 = TidePredictImageActivity.DEFAULT_POSITION;
                tidePredictImageActivity.pageAdapter.reloadFrame(i2);
                return;
        }
    }
}
