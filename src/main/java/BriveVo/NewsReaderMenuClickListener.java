/*
 * Click listener shared by two news reader toolbar controls, chosen by mode: mode 0 acts as the
 * toolbar back button, and any other mode opens the overflow popup menu. For the menu, it logs the
 * open, derives a source key from the icon URL, page URL and source name, checks whether that
 * source is prioritized, and titles the prioritize item to match. It then hides the prioritize,
 * block and blocked-list entries and attaches MenuItemActions with the captured key and state.
 */
package BriveVo;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.drameto.TaiwanWeatherInformation.weathernews.NewsReaderActivity;

import java.util.List;

public final class NewsReaderMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final NewsReaderActivity activity;

    public NewsReaderMenuClickListener(NewsReaderActivity newsReaderActivity, int i) {
        this.mode = i;
        this.activity = newsReaderActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        NewsReaderActivity newsReaderActivity = this.activity;
        switch (i) {
            case 0:
                List list = NewsReaderActivity.googleHosts;
                // When the activity handles back itself, it reads backMethod to tag the event.
                // Otherwise the toolbar back is logged here before the press.
                if (newsReaderActivity.interceptsBack()) {
                    newsReaderActivity.backMethod = "toolbar";
                } else {
                    newsReaderActivity.logBack("toolbar");
                }
                newsReaderActivity.onBackPressed();
                // Resets backMethod to the key default after the press, so a later hardware back
                // is not tagged as toolbar.
                newsReaderActivity.backMethod = "key";
                break;
            default:
                List list2 = NewsReaderActivity.googleHosts;
                String[] strArr = new String[0];
                // Logging errors are swallowed so the menu still appears.
                try {
                    EventLogger.logEvent("news_reader_menu", "news_reader", strArr);
                } catch (Exception | Error unused) {
                }
                PopupMenu popupMenu = new PopupMenu(newsReaderActivity, view);
                popupMenu.getMenuInflater().inflate(MenuRes.news_reader_overflow, popupMenu.getMenu());
                String str = newsReaderActivity.resolvedUrl;
                // Prefers the resolved URL and falls back to the original URL when none has been
                // resolved.
                if (str == null) {
                    str = newsReaderActivity.url;
                }
                String sourceKey = NewsFilter.sourceKey(newsReaderActivity.sourceIconUrl, str, newsReaderActivity.sourceName);
                // With a null key, the source counts as not prioritized, so the title shows the
                // add action.
                boolean prioritized = sourceKey != null && PreferenceStore.getInstance(newsReaderActivity).isPrioritized(sourceKey);
                if (popupMenu.getMenu().findItem(RId.menu_prioritize) != null) {
                    popupMenu.getMenu().findItem(RId.menu_prioritize).setTitle(prioritized ? "取消優先顯示 ❤\uFE0F" : "優先顯示媒體");
                }
                // Source-related entries stay hidden in this menu.
                int i2 = RId.menu_prioritize;
                MenuItem menuItemFindItem = popupMenu.getMenu().findItem(i2);
                if (menuItemFindItem != null) {
                    menuItemFindItem.setVisible(false);
                }
                int i3 = RId.menu_block;
                MenuItem menuItemFindItem2 = popupMenu.getMenu().findItem(i3);
                if (menuItemFindItem2 != null) {
                    menuItemFindItem2.setVisible(false);
                }
                int i4 = RId.menu_blocked_list;
                MenuItem menuItemFindItem3 = popupMenu.getMenu().findItem(i4);
                if (menuItemFindItem3 != null) {
                    menuItemFindItem3.setVisible(false);
                }
                // The listener gets a snapshot; priority changes made after the menu opens are not
                // seen by it.
                popupMenu.setOnMenuItemClickListener(new MenuItemActions(newsReaderActivity, sourceKey, prioritized));
                popupMenu.show();
                break;
        }
    }
}
