package BriveVo;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener of the main screen's bottom tab bar. Kind 0: tapping the tab of the page already
 * shown scrolls that page back to its top (the pager itself follows the tab through the
 * mediator).
 */
public final class TimeSeriesChart implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final RefreshTask task;

    public TimeSeriesChart(int kind, RefreshTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        TabPageAdapter adapter = task.activity.tabPageAdapter;
        PageController page = adapter != null ? adapter.getPageAt(tab.getPosition()) : null;
        if (page != null) {
            page.scrollToTop();
        }
    }
}
