package BriveVo;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Kind 0: click on a main-screen tab (TaskDispatcher.onConfigureTab replaces the tab view's own
 * click listener, so this one selects the clicked tab; selecting the shown tab again is a
 * reselect for the tab layout's listeners).
 */
public final class TabClickListener implements View.OnClickListener {
    public final RefreshTask owner;
    public final int kind;

    public TabClickListener(RefreshTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof TabLayout.TabView) {
            TabLayout.Tab tab = ((TabLayout.TabView) view).getTab();
            if (tab != null) {
                tab.select();
            }
        }
    }
}
