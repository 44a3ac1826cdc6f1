package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.itemtype.NewsItemType;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news.NewsItem;

/**
 * A news item paired with its display type and label, plus the per-entry open, shown and reported
 * state.
 */
public final class NewsEntry {

    public final NewsItemType type;

    public final String label;

    public final NewsItem item;

    /** The image the item's page resolved to; the list shows it when the item has no thumbnail. */
    public String displayUrl;

    public String overrideUrl;

    /** True once the item was read. */
    public boolean opened;

    /** True for the item whose link is being resolved. */
    public boolean shown;

    public boolean reported;

    /** True when the item's source is pinned: pinned items lead their age group and show a heart. */
    public boolean expanded;

    public NewsEntry(NewsItemType newsItemType, NewsItem newsItem, String str) {
        this.type = newsItemType;
        this.item = newsItem;
        this.label = str;
    }

    /**
     * Null when the entry has no item.
     */
    public final String getSourceUrl() {
        NewsItem newsItem = this.item;
        if (newsItem != null) {
            return newsItem.sourceUrl;
        }
        return null;
    }

    /**
     * A non-empty overrideUrl wins, then a non-empty resolvedUrl. Otherwise sourceUrl is returned,
     * which may itself be null or empty.
     */
    public final String getUrl() {
        String str = this.overrideUrl;
        if (str != null && !str.isEmpty()) {
            return this.overrideUrl;
        }
        NewsItem newsItem = this.item;
        if (newsItem == null) {
            return null;
        }
        String str2 = newsItem.resolvedUrl;
        if (str2 != null && !str2.isEmpty()) {
            return this.item.resolvedUrl;
        }
        return this.item.sourceUrl;
    }
}
