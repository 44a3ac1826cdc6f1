package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuManifest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuTab;

import java.util.ArrayList;

/**
 * Menu manifest listener. Kind 0: the main screen (RefreshTask) rebuilds its tab pages when the
 * new manifest changes the tab list. Kind 1: an SDUI page (MenuPageView) re-applies the new
 * manifest to its list.
 */
public final class ResumeListener implements MenuManifestListener {
    public final int kind;
    public final Object target;

    public ResumeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onManifestUpdated(MenuManifest manifest) {
        if (kind == 0) {
            final RefreshTask task = (RefreshTask) target;
            if (manifest == null || manifest.tabs == null) {
                return;
            }
            // Listeners may be told on a background thread; the pager changes on the main thread.
            task.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    TabPageAdapter adapter = task.activity.tabPageAdapter;
                    if (task.destroyed || adapter == null) {
                        return;
                    }
                    ArrayList<String> oldKeys = new ArrayList<>();
                    for (MenuTab tab : adapter.tabs) {
                        oldKeys.add(tab.key);
                    }
                    adapter.setTabs(manifest.tabs);
                    ArrayList<String> newKeys = new ArrayList<>();
                    for (MenuTab tab : adapter.tabs) {
                        newKeys.add(tab.key);
                    }
                    // The same tabs keep their pages (and their state); the tab bar (its
                    // mediator follows the adapter) shows their titles again.
                    if (newKeys.equals(oldKeys)) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    adapter.buildPages();
                    adapter.preloadPages();
                    if (task.activity.viewPager != null) {
                        task.activity.viewPager.setOffscreenPageLimit(Math.max(1, adapter.pages.size()));
                    }
                }
            });
        } else if (kind == 1) {
            ((MenuPageView) target).applyManifest(manifest);
        }
    }
}
