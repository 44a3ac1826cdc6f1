/*
 * Routes a long press to one of several actions, chosen by the kind code given at construction,
 * with target holding the object that action needs. Kind 0 shares an earthquake report, kind 1
 * opens an overflow menu for a news row, kind 2 toggles a town's favourite state, and any other
 * kind shares the image shown by the image player. The return value tells Android whether the
 * press was consumed. Only the news and town branches can return false, when their preconditions
 * fail.
 */
package BriveVo;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.drameto.TaiwanWeatherInformation.common.model.itemtype.NewsItemType;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportItemActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news.NewsItem;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.AllTownGridInCityView;
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

public final class LongPressListener implements View.OnLongClickListener {
    /**
     * Selects the branch in onLongClick. Target must be of the type that branch casts it to, or
     * the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public LongPressListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                EarthquakeReportItemActivity activity = (EarthquakeReportItemActivity) this.target;
                activity.shareReport();
                return true;
            case 1:
                NewsViewHolder newsViewHolder = (NewsViewHolder) this.target;
                NewsListAdapter newsListAdapter = newsViewHolder.adapter;
                // The list view that supplies the menu's context is reached through the load-more
                // listener, so without that listener the press is left unconsumed.
                if (newsListAdapter.loadMoreListener != null) {
                    int adapterPosition = newsViewHolder.getPosition();
                    // Rejects a position of -1 and any index beyond rows, so the get below cannot
                    // go out of range.
                    if (adapterPosition != -1 && adapterPosition < newsListAdapter.rows.size()) {
                        NewsEntry newsItem2 = (NewsEntry) newsListAdapter.rows.get(adapterPosition);
                        if (newsItem2 != null && newsItem2.type == NewsItemType.NEWS) {
                            NewsListView newsListView = newsListAdapter.loadMoreListener.view;
                            Context context = newsListView.getContext();
                            NewsPageTask newsPageTask = new NewsPageTask(newsListView, 5);
                            // convert is the source key used for the priority lookup. trim is the
                            // name passed to tracking and the menu listener: the item's trimmed
                            // sourceName, or the same key when that name is null or blank.
                            String convert = NewsFilter.sourceKey(newsItem2);
                            NewsItem newsItem = newsItem2.item;
                            String trim;
                            if (newsItem == null) {
                                trim = null;
                            } else {
                                String sourceName = newsItem.sourceName;
                                trim = (sourceName == null || sourceName.trim().isEmpty()) ? NewsFilter.sourceKey(newsItem2) : sourceName.trim();
                            }
                            PreferenceStore instance = PreferenceStore.getInstance(context);
                            // A null key counts as not prioritized, so in that case the menu
                            // offers to prioritize.
                            boolean isPrioritized = convert != null && instance.isPrioritized(convert);
                            EmergencyHelper.trackNewsSource("news_long_press", trim, null);
                            PopupMenu overflowPopup = new PopupMenu(context, view);
                            overflowPopup.getMenuInflater().inflate(MenuRes.news_reader_overflow, overflowPopup.getMenu());
                            MenuItem findItem = overflowPopup.getMenu().findItem(RId.menu_prioritize);
                            if (findItem != null) {
                                // The title follows the current state: it offers to cancel
                                // prioritizing when the source is already prioritized, and
                                // otherwise offers to prioritize it.
                                findItem.setTitle(isPrioritized ? "取消優先顯示 ❤️" : "優先顯示媒體");
                            }
                            // The listener receives both the key and the state read here, so a
                            // menu choice acts on the state as it was when the menu opened.
                            overflowPopup.setOnMenuItemClickListener(new NewsItemMenuListener(trim, context, newsItem2, convert, isPrioritized, instance, newsPageTask));
                            overflowPopup.show();
                            z = true;
                        }
                    }
                }
                return z;
            case 2:
                TownViewHolder2 townViewHolder = (TownViewHolder2) this.target;
                TownNowAdapter townNowAdapter = townViewHolder.adapter;
                if (!(townViewHolder.getTownItem() == null || townNowAdapter.onStarClick == null)) {
                    // 0 is HapticFeedbackConstants.LONG_PRESS. Feedback is given only after the
                    // item and star handler are known to exist.
                    view.performHapticFeedback(0);
                    TownViewListener starClickHandler = townNowAdapter.onStarClick;
                    int position = townViewHolder.getPosition();
                    AllTownGridInCityView gridView = starClickHandler.gridView;
                    gridView.toggleFavorite(position, "long_press");
                    z = true;
                }
                return z;
            default:
                ((WeatherImagePlayerActivity) ((ImageLoadListener) this.target).key).shareImage("long_press");
                return true;
        }
    }
}
