/*
 * Handles clicks on the news reader's overflow popup menu, choosing by item id. It can open the
 * page in a browser, toggle the source's priority, block the source, or show the blocked list. The
 * source key and its priority state are captured when the menu is built, so a click acts on that
 * snapshot. Each handled item returns true, and unknown ids return false so the menu can pass them
 * on.
 */
package BriveVo;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.drameto.TaiwanWeatherInformation.weathernews.NewsReaderActivity;

import java.util.List;

public final class MenuItemActions implements PopupMenu.OnMenuItemClickListener {
    public final NewsReaderActivity activity;
    public final String url;
    /**
     * Priority state when the menu was built; it decides whether the prioritize item removes or
     * adds the source.
     */
    public final boolean prioritized;

    public MenuItemActions(NewsReaderActivity newsReaderActivity, String str, boolean z) {
        this.activity = newsReaderActivity;
        this.url = str;
        this.prioritized = z;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        NewsReaderActivity newsReaderActivity = this.activity;
        String str = this.url;
        boolean z = this.prioritized;
        List list = NewsReaderActivity.googleHosts;
        int itemId = menuItem.getItemId();
        if (itemId == RId.menu_open_in_browser) {
            String[] strArr = new String[0];
            // Logging failures, including Errors, are swallowed so the browser still opens.
            try {
                EventLogger.logEvent("open_in_browser", "news_reader", strArr);
            } catch (Exception | Error unused) {
            }
            newsReaderActivity.openInBrowser();
            return true;
        }
        if (itemId == RId.menu_prioritize) {
            // A null key means the source could not be identified; the click is still consumed
            // after a toast.
            if (str == null) {
                Toast.makeText(newsReaderActivity, "無法識別來源媒體", 0).show();
                return true;
            }
            PreferenceStore preferenceStore = PreferenceStore.getInstance(newsReaderActivity);
            String str3 = newsReaderActivity.sourceName;
            // The display name falls back to the key itself for the toast text.
            if (str3 == null) {
                str3 = str;
            }
            if (z) {
                // The store version is bumped only when a priority entry was actually removed, and
                // the check and the bump share the store's monitor.
                synchronized (preferenceStore) {
                    if (preferenceStore.unprioritize(str)) {
                        preferenceStore.bumpVersion();
                    }
                }
                Toast.makeText(newsReaderActivity, "已取消優先：".concat(str3), 0).show();
            } else {
                preferenceStore.prioritize(str);
                Toast.makeText(newsReaderActivity, "已設為優先顯示：".concat(str3), 0).show();
            }
            newsReaderActivity.updateSourceLabel();
            return true;
        }
        if (itemId == RId.menu_block) {
            if (str == null) {
                Toast.makeText(newsReaderActivity, "無法識別來源媒體", 0).show();
                return true;
            }
            String str4 = newsReaderActivity.sourceName;
            if (str4 == null) {
                str4 = str;
            }
            PreferenceStore.getInstance(newsReaderActivity).putBlockedEntry(str, str4);
            Toast.makeText(newsReaderActivity, "已封鎖：".concat(str4), 0).show();
            // The reader closes right after the source is blocked.
            newsReaderActivity.finish();
            return true;
        }
        // Any id other than the four handled items is left unconsumed.
        if (itemId != RId.menu_blocked_list) {
            return false;
        }
        NewsFilter.showBlockedList(newsReaderActivity, null);
        return true;
    }
}
