/*
 * Handles clicks on a news item's popup menu, using values captured when the menu was built. These
 * are the title, the article entry, the source key, whether that source was prioritized, the
 * preference store and a refresh callback. The open-in-browser, priority toggle, block and
 * blocked-list items each return true. Any other item id returns false, leaving the click
 * unhandled.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

public final class NewsItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final String newsTitle;
    public final Context context;
    public final NewsEntry articleLinkProvider;
    public final String sourceKey;
    public final boolean isPrioritized;
    public final PreferenceStore prioritizedSources;
    public final NewsPageTask onChanged;

    public NewsItemMenuListener(String newsTitle, Context context, NewsEntry articleLinkProvider, String sourceKey, boolean isPrioritized, PreferenceStore prioritizedSources, NewsPageTask onChanged) {
        this.newsTitle = newsTitle;
        this.context = context;
        this.articleLinkProvider = articleLinkProvider;
        this.sourceKey = sourceKey;
        this.isPrioritized = isPrioritized;
        this.prioritizedSources = prioritizedSources;
        this.onChanged = onChanged;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String newsTitle = this.newsTitle;
        Context context = this.context;
        NewsEntry articleLinkProvider = this.articleLinkProvider;
        String sourceKey = this.sourceKey;
        boolean isPrioritized = this.isPrioritized;
        PreferenceStore prioritizedSources = this.prioritizedSources;
        NewsPageTask onChanged = this.onChanged;
        int itemId = menuItem.getItemId();
        if (itemId == ReaderViewIds.menu_open_in_browser) {
            EmergencyHelper.trackNewsSource("open_in_browser", newsTitle, null);
            String url = articleLinkProvider.getUrl();
            // A null or blank URL shows an error toast instead of firing an intent. Any exception
            // from startActivity, such as no app being able to view the URI, is turned into a
            // toast.
            if (url != null && !url.trim().isEmpty()) {
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    EmergencyHelper.showToast(context, "無法開啟瀏覽器");
                }
            } else {
                EmergencyHelper.showToast(context, "新聞網址無效");
            }
            return true;
        } else if (itemId == ReaderViewIds.menu_prioritize) {
            // Without a source key, the click is consumed with a toast, and neither the store nor
            // onChanged is touched.
            if (sourceKey == null) {
                EmergencyHelper.showToast(context, "無法識別來源媒體");
                return true;
            }
            // isPrioritized is the state at the time the menu was created, so the click toggles
            // away from that snapshot.
            if (isPrioritized) {
                // Removal and the version bump happen under the store's monitor, and the version
                // changes only when unprioritize reports that something was removed.
                synchronized (prioritizedSources) {
                    if (prioritizedSources.unprioritize(sourceKey)) {
                        prioritizedSources.bumpVersion();
                    }
                }
                EmergencyHelper.showToast(context, "已取消優先：" + newsTitle);
            } else {
                prioritizedSources.prioritize(sourceKey);
                EmergencyHelper.showToast(context, "已設為優先顯示：" + newsTitle);
            }
            // The tracked value is "off" when the source had been prioritized and is now removed,
            // and "on" otherwise; onChanged runs after the store is updated.
            EmergencyHelper.trackNewsSource("news_prioritize", newsTitle, isPrioritized ? "off" : "on");
            onChanged.run();
            return true;
        } else if (itemId == ReaderViewIds.menu_block) {
            if (sourceKey == null) {
                EmergencyHelper.showToast(context, "無法識別來源媒體");
                return true;
            }
            // The blocked entry is keyed by the source, with the news title stored alongside it.
            prioritizedSources.putBlockedEntry(sourceKey, newsTitle);
            EmergencyHelper.showToast(context, "已封鎖：" + newsTitle);
            EmergencyHelper.trackNewsSource("news_block", newsTitle, null);
            onChanged.run();
            return true;
        } else if (itemId == ReaderViewIds.menu_blocked_list) {
            EmergencyHelper.trackNewsSource("news_blocked_list_open", null, null);
            // onChanged is handed to the blocked-list view rather than run here.
            NewsFilter.showBlockedList(context, onChanged);
            return true;
        } else {
            return false;
        }
    }
}
