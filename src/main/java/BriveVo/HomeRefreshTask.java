/*
 * Runnable that, at step 0, re-posts itself as a step-1 task on the secondary executor, and at any
 * other step passes the home view's current vertical scroll offset to the activity's tab
 * controller.
 */
package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

/**
 * 首頁刷新任務 Runnable
 * step: 0=排程刷新, 其他=依捲動位置刷新頂部精簡標題
 */
public final class HomeRefreshTask implements Runnable {
    public final int step;
    public final MainActivity activity;
    public final HomeView view;

    public HomeRefreshTask(MainActivity activity, HomeView view, int step) {
        this.step = step;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        switch (step) {
            case 0:
                scheduleRefresh();
                break;
            default:
                refreshTopCompactTitle();
        }
    }

    private void scheduleRefresh() {

        // A step of 1 sends the queued copy to refreshTopCompactTitle rather than back here, so
        // scheduling happens once and does not loop.
        HomeRefreshTask homeRefreshTask = new HomeRefreshTask(this.activity, this.view, 1);
        AppUtil.runOnSecondaryExecutor(homeRefreshTask, "HomeLocationPagerView.refreshTopCompactTitle");
    }

    private void refreshTopCompactTitle() {

        if (this.activity.homeTabController != null) { // the app bar's compact title follows the page's scroll
            View scrollView = this.view.getScrollView();
            // A missing scroll view is treated as offset 0, so the controller still gets a value,
            // one that matches an unscrolled page.
            int scrollY = scrollView != null ? scrollView.getScrollY() : 0;
            this.activity.homeTabController.onContentScrolled(scrollY);
        }
    }
}
