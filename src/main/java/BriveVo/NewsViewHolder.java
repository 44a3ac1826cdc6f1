/*
 * Binds one news row of the list and turns a tap into opening the reader activity. The constructor
 * looks up the row's views, sends taps to onClick and passes long presses to the adapter's
 * listener. onClick reads the tapped entry from adapter.rows by position, logs an analytics event
 * and starts NewsReaderActivity with the item's fields. bindTime shows the publish time, as
 * relative text when that is possible.
 */
package BriveVo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.common.model.itemtype.NewsItemType;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news.NewsItem;
import com.drameto.TaiwanWeatherInformation.weathernews.NewsReaderActivity;

import java.util.Date;

/**
 * 新聞內容
 */
public final class NewsViewHolder extends BaseViewHolder implements View.OnClickListener {
    public static final int DEFAULT_TYPE = 0;

    public final NewsListAdapter adapter;
    public final View imageContainer;
    public final TextView titleView;
    public final TextView timeView;
    public final TextView sourceView;
    public final View tagRow;
    public final TextView tagView;
    public final TextView tagView2;
    public final ImageView sourceIconView;
    public final ImageView imageView;
    public final TextView debugUrlView;
    public final ProgressBar progressBar;

    public NewsViewHolder(NewsListAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(R.id.title);
        timeView = view.findViewById(R.id.noti_custom_time);
        sourceView = view.findViewById(R.id.news_source);
        tagRow = view.findViewById(R.id.item_tag_row);
        tagView = view.findViewById(R.id.item_tag);
        tagView2 = view.findViewById(R.id.item_tag_2);
        sourceIconView = view.findViewById(R.id.news_source_icon);
        imageView = view.findViewById(R.id.image);
        debugUrlView = view.findViewById(R.id.debug_url);
        progressBar = view.findViewById(R.id.resolve_progress);
        imageContainer = view.findViewById(R.id.image_container);
        view.setOnClickListener(this);
        // Without a listener the long press returns false and is not consumed.
        view.setOnLongClickListener(v -> {
            var listener = adapter.listener;
            if (listener != null) {
                return listener.onNewsLongClick(this);
            }
            return false;
        });
    }

    public void bindTime(NewsEntry entry) {
        NewsItem item = entry.item;
        var textView = timeView;
        if (textView == null) {
            return;
        }

        // An empty relative text triggers the absolute-time fallback below.
        var text = DateFormats2.formatRelative(NewsFilter.getPublishMillis(item), System.currentTimeMillis());
        if (text.isEmpty()) {
            long publishMillis = NewsFilter.getPublishMillis(item);
            String formatText;
            // A publish time of zero or less gives empty text. Otherwise the time is shown as
            // yyyy-MM-dd HH:mm:ss in TimeParser.DEFAULT_TIME_ZONE.
            if (publishMillis <= 0L) {
                formatText = null;
            } else {
                formatText = TimeParser.format(new Date(publishMillis), "yyyy-MM-dd HH:mm:ss", TimeParser.DEFAULT_TIME_ZONE);
            }
            text = formatText == null ? "" : formatText;
        }
        textView.setText(text);
    }


    @Override
    public void onClick(View view) {
        var listener = adapter.listener;
        if (listener != null) {
            final int position = getPosition();
            // A position of -1 means the holder has no adapter position; the size check keeps the
            // index inside adapter.rows.
            if (position != -1 && position < adapter.rows.size()) {
                final NewsEntry entry = (NewsEntry) adapter.rows.get(position);
                // Only NEWS entries open the reader; other row types and null entries ignore the
                // tap.
                if (entry != null && entry.type == NewsItemType.NEWS) {
                    var fragment = listener.view;
                    final NewsItem item = entry.item;
                    final String url = entry.getUrl();
                    // A null or blank URL ends the click before anything is logged.
                    if (url == null || url.trim().isEmpty()) {
                        return;
                    }

                    final String title = item != null ? item.title : null;
                    // Prefers the trimmed kindText, then the trimmed kind, and otherwise null.
                    // Example: a kindText of only spaces and a kind of " local " give "local".
                    final String analyticsKind = item == null ? null
                            : (item.kindText != null && !item.kindText.trim().isEmpty()
                            ? item.kindText.trim()
                            : (item.kind != null && !item.kind.trim().isEmpty()
                            ? item.kind.trim()
                            : null));
                    // Any Exception or Error thrown by analytics is swallowed so the reader still
                    // opens.
                    try {
                        Analytics.logNewsItemClick(
                                analyticsKind,
                                item == null ? null : item.sourceName,
                                item != null && Boolean.TRUE.equals(item.ad),
                                item == null ? null : item.id,
                                url
                        );
                    } catch (Exception | Error ignored) {
                    }

                    // The reader receives the URL, the title and the item's fields as string
                    // extras; every value except url is null when the item is null.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("title", title);
                    bundle.putString("id", item == null ? null : item.id);
                    bundle.putString("sourceName", item == null ? null : item.sourceName);
                    bundle.putString("sourceIconUrl", item == null ? null : item.sourceIconUrl);
                    bundle.putString("analyticsNewsKind", analyticsKind);
                    Intent intent = new Intent(fragment.getContext(), NewsReaderActivity.class);
                    intent.putExtras(bundle);
                    // A failed launch is dropped silently, so the tap then does nothing.
                    try {
                        fragment.getContext().startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

}
