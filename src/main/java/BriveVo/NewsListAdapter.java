/*
 * Keeps a RecyclerView list of news cards made of a fixed header row, an optional status row and
 * an optional load-more footer, each held as a NewsEntry in rows. Callers set newsItems,
 * statusMessage or showLoadMore and then call rebuildRows, or they call showStatus or
 * setLoadMoreVisible. Each of these builds a full row list and passes it to submitRows. submitRows
 * turns every row into a DiffRow id/content pair and diffs that list against displayedRows with
 * DiffUtil. It then replaces both lists together and dispatches the changes. refreshRows sends
 * PAYLOAD_REFRESH so that bindWithPayloads rebinds only the time text of news cards.
 */
package BriveVo;

import androidx.recyclerview.widget.DiffUtil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drameto.TaiwanWeatherInformation.common.model.itemtype.NewsItemType;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news.NewsItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class NewsListAdapter extends Adapter2 implements HeaderProvider, ItemIdProvider, PayloadBinder {
    public final Context context;
    /**
     * Backing list of NewsEntry rows read by getItemCount, getItemViewType, binding and
     * getHeaderText; submitRows replaces it as a whole rather than editing it in place.
     */
    public ArrayList rows;
    /**
     * DiffRow snapshot that matches rows one for one and serves as the old list in the next diff;
     * if the two lists fell out of step, DiffUtil would report wrong positions.
     */
    public ArrayList displayedRows = new ArrayList();
    /**
     * Must hold NewsEntry objects with a non-null type, because rebuildRows copies them straight
     * into rows and submitRows calls type.ordinal() on each one.
     */
    public ArrayList newsItems = new ArrayList();
    public String statusMessage;
    /**
     * When set, news cards get their text colours adjusted from this value during binding; null
     * restores the default colours.
     */
    public Integer backgroundColor = null;
    public boolean showLoadMore = false;
    public NewsRefreshListener listener;
    public NewsRefreshListener loadMoreListener;
    /**
     * Payload marker matched by List.contains; as a plain Object it matches only this same
     * instance.
     */
    public static final Object PAYLOAD_REFRESH = new Object();

    public NewsListAdapter(Context context) {
        this.context = context;
        // Seeds both lists with the header so the first diff finds a matching header and does not
        // animate it in.
        NewsEntry newsEntry = new NewsEntry(NewsItemType.BEHIND_HIDDEN_HEADER, null, null);
        (this.rows = new ArrayList()).add(newsEntry);
        this.displayedRows.add(new DiffRow(NewsItemType.BEHIND_HIDDEN_HEADER.ordinal(), "header", "header"));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View types are NewsItemType ordinals, the same values getItemViewType returns.
        if (viewType == NewsItemType.BEHIND_HIDDEN_HEADER.ordinal()) {
            View view = inflater.inflate(NewsLayoutIds.item_behind_hidden_header_header, parent, false);
            EmergencyHelper.applyViewHeightOverride(view);
            return new ViewHolder(view);
        }
        if (viewType == NewsItemType.STATUS.ordinal()) {
            View view = inflater.inflate(LayoutRes.item_status, parent, false);
            TextViewHolder2 statusHolder = new TextViewHolder2(view);
            statusHolder.textView = view.findViewById(ViewIds.title);
            return statusHolder;
        }
        if (viewType == NewsItemType.NEWS.ordinal()) {
            View view = inflater.inflate(LayoutRes.item_list_card, parent, false);
            return new NewsViewHolder(this, view);
        }
        if (viewType == NewsItemType.LOAD_MORE_FOOTER.ordinal()) {
            View view = inflater.inflate(NewsLayoutIds.item_load_more, parent, false);
            return new ViewHolder(view);
        }
        if (viewType == NewsItemType.AD.ordinal()) {
            return null;
        }
        return null;
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions outside rows, including any position on an empty list, give -1, which matches
        // none of the types handled in onCreateViewHolder.
        if (this.rows.isEmpty() || position < 0 || position >= this.rows.size()) {
            this.rows.size();
            return -1;
        }
        NewsEntry entry = (NewsEntry) this.rows.get(position);
        if (entry != null) {
            NewsItemType type = entry.type;
            if (type != null) {
                return type.ordinal();
            }
        }
        return -1;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < 0 || position >= this.rows.size()) {
            this.rows.size();
            return;
        }
        NewsEntry entry = (NewsEntry) this.rows.get(position);
        if (entry == null) {
            return;
        }
        NewsItem item = entry.item;
        NewsItemType type = entry.type;
        if (type == null) {
            return;
        }
        // Header, footer and ad rows have nothing to bind from the entry.
        switch (type) {
            case BEHIND_HIDDEN_HEADER:
            case LOAD_MORE_FOOTER:
            case AD:
                break;
            case NEWS:
                if (holder instanceof NewsViewHolder) {
                    NewsViewHolder newsHolder = (NewsViewHolder) holder;
                    View itemView = newsHolder.itemView;
                    NewsListAdapter adapter = newsHolder.adapter;
                    Context context = adapter.context;
                    // Titles are rendered as HTML with flag 0, which is
                    // Html.FROM_HTML_MODE_LEGACY.
                    String title = item != null ? item.title : null;
                    TextView tv = newsHolder.titleView;
                    if (tv != null && title != null) {
                        tv.setText(Html.fromHtml(title, 0));
                    }
                    TextView tvSource = newsHolder.sourceView;
                    ImageView ivSourceIcon = newsHolder.sourceIconView;
                    // Tag labels are bound even when item is null, with null passed for each
                    // value.
                    AppUtils.bindAdLabels(newsHolder.tagRow, newsHolder.tagView, newsHolder.tagView2, item == null ? null : item.ad, item == null ? null : item.adTagText, item == null ? null : item.kindText);
                    String source = item != null ? item.sourceName : null;
                    boolean hasSource = source != null && !source.isEmpty();
                    if (tvSource != null) {
                        if (hasSource) {
                            tvSource.setVisibility(View.VISIBLE);
                            // Expanded entries get a heart prefix on the source label.
                            tvSource.setText(entry.expanded ? TextBuild.concat("❤️ ", source) : source);
                            // Picks one of ten palette colours from the source name; floorMod
                            // keeps the index in 0..9 even for a negative hash, so a hash of -13
                            // gives index 7, where % would give -3.
                            int base = (source != null && !source.isEmpty()) ? PopChartRenderer.colors[Math.floorMod(source.hashCode(), 10)] : -6381922;
                            int alpha = 0x33;
                            // Replaces the top byte with alpha 0x33 (about 20% opacity), so a base
                            // of 0xFF2196F3 becomes 0x332196F3.
                            tvSource.setBackgroundTintList(ColorStateList.valueOf((alpha << 24) | (base & 0x00FFFFFF)));
                            tvSource.setTextColor(PopChartRenderer.textColorFor(source));
                        } else {
                            tvSource.setVisibility(View.GONE);
                        }
                    }
                    if (ivSourceIcon != null) {
                        String iconUrl = item != null ? item.sourceIconUrl : null;
                        // The icon shows only when the source label also shows; clearing the Glide
                        // request stops an earlier load from landing in a recycled view.
                        if (!hasSource || iconUrl == null || iconUrl.isEmpty()) {
                            ivSourceIcon.setVisibility(View.GONE);
                            Glide.with(context).clear(ivSourceIcon);
                        } else {
                            ivSourceIcon.setVisibility(View.VISIBLE);
                            Glide.with(context).load(iconUrl).into(ivSourceIcon);
                        }
                    }
                    View thumbPlaceholder = newsHolder.progressBar;
                    ImageView thumbView = newsHolder.imageView;
                    if (thumbView != null) {
                        View thumbContainer = newsHolder.imageContainer;
                        if (thumbContainer != null) {
                            thumbContainer.setVisibility(View.VISIBLE);
                        }
                        thumbView.setVisibility(View.VISIBLE);
                        // A missing or empty item thumbnail falls back to entry.displayUrl.
                        String url = (item != null && item.thumbnailUrl != null && !item.thumbnailUrl.isEmpty()) ? item.thumbnailUrl : entry.displayUrl;
                        // With no usable URL, the image is cleared so a recycled holder does not
                        // keep an old picture, and the placeholder shows only for entries marked
                        // shown.
                        if (url == null || url.trim().isEmpty()) {
                            Glide.with(context).clear(thumbView);
                            thumbView.setImageDrawable(null);
                            if (thumbPlaceholder != null) {
                                thumbPlaceholder.setVisibility(entry.shown ? View.VISIBLE : View.GONE);
                            }
                        } else {
                            // centerCrop fills the frame, and AT_LEAST downsampling decodes the
                            // bitmap no smaller than the target size.
                            RequestOptions opts = new RequestOptions().centerCrop().downsample(DownsampleStrategy.AT_LEAST);
                            Glide.with(context).load(url).apply(opts).into(thumbView);
                            if (thumbPlaceholder != null) {
                                thumbPlaceholder.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Time text is bound through the same helper the payload path uses, so both
                    // paths produce the same output.
                    newsHolder.bindTime(entry);
                    View btn = newsHolder.debugUrlView;
                    if (btn != null) {
                        entry.getUrl();
                        btn.setVisibility(View.GONE);
                    }
                    Integer bgColor = adapter.backgroundColor;
                    if (bgColor != null) {
                        AdListListener.applyTextColor((ViewGroup) itemView, bgColor);
                        Integer.toHexString(adapter.backgroundColor);
                    } else {
                        AdListListener.resetTextColor((ViewGroup) itemView);
                    }
                    // Opened entries are drawn at half opacity.
                    itemView.setAlpha(entry.opened ? 0.5f : 1.0f);
                    break;
                }
                break;
            case STATUS:
                if (holder instanceof TextViewHolder2) {
                    TextViewHolder2 statusHolder = (TextViewHolder2) holder;
                    // A null label falls back to a fixed status text.
                    String msg = entry.label != null ? entry.label : "無狀態訊息";
                    TextView tv = statusHolder.textView;
                    if (tv != null) {
                        tv.setText(Html.fromHtml(msg, 0));
                    }
                    // Removes any click listener left on this holder, so the status row does
                    // nothing when tapped.
                    holder.itemView.setOnClickListener(null);
                    break;
                }
                break;
            default:
                Objects.toString(type);
                break;
        }
    }

    @Override
    public final void bindWithPayloads(BaseViewHolder holder, int position, List payloads) {
        // A partial update applies only when PAYLOAD_REFRESH is present, the holder is a news
        // holder and the row is a NEWS entry; then only the time is rebound and the images are not
        // reloaded. Every other case falls through to a full bind.
        if (!payloads.isEmpty() && payloads.contains(PAYLOAD_REFRESH) && holder instanceof NewsViewHolder) {
            NewsViewHolder newsHolder = (NewsViewHolder) holder;
            if (position >= 0 && position < this.rows.size()) {
                NewsEntry entry = (NewsEntry) this.rows.get(position);
                if (entry != null && entry.type == NewsItemType.NEWS) {
                    int viewType = NewsViewHolder.DEFAULT_TYPE;
                    newsHolder.bindTime(entry);
                    return;
                }
            }
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public final void refreshRows() {
        // Marks every row as changed with the refresh payload; non-news rows get a full bind
        // through the fallback in bindWithPayloads.
        if (this.rows.size() > 0) {
            int size = this.rows.size();
            notifyItemRangeChanged(0, size, PAYLOAD_REFRESH);
        }
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    /**
     * Diffs newRows against the current display and applies the changes with animation. Every
     * entry needs a non-null type, because ordinal() is called on it.
     */
    public final void submitRows(ArrayList newRows) {
        ArrayList oldDisplayed = this.displayedRows;
        Iterable iterable = newRows;
        int size = newRows.size();
        ArrayList newDisplayed = new ArrayList(size);
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            NewsEntry entry = (NewsEntry) it.next();
            NewsItemType type = entry.type;
            NewsItem item = entry.item;
            int viewType = type.ordinal();
            NewsItemType t = entry.type;
            // A news row's id is "n:" plus its source URL, or its URL when there is no source URL,
            // so the same article keeps its identity between reloads. The content string joins the
            // URL, thumbnail, the opened, shown and expanded flags and the item's JSON, so a
            // change in any of them, such as opened going from false to true, marks the row as
            // changed.
            if (t == NewsItemType.NEWS) {
                // Stable id plus a content signature so the diff can detect changed rows
                String url = entry.getSourceUrl() != null ? entry.getSourceUrl() : String.valueOf(entry.getUrl());
                String id = TextBuild.concat("n:", url);
                StringBuilder sb = new StringBuilder();
                sb.append(entry.getUrl()).append("|");
                String thumbUrl = (item != null && item.thumbnailUrl != null && !item.thumbnailUrl.isEmpty()) ? item.thumbnailUrl : entry.displayUrl;
                sb.append(thumbUrl).append("|");
                sb.append(entry.opened).append("|");
                sb.append(entry.shown).append("|");
                sb.append(entry.expanded).append("|");
                sb.append(GsonProvider.defaultGson.toJson(item));
                String content = sb.toString();
                newDisplayed.add(new DiffRow(viewType, id, content));
            } else if (t == NewsItemType.BEHIND_HIDDEN_HEADER) {
                newDisplayed.add(new DiffRow(viewType, "header", "header"));
            } else if (t == NewsItemType.LOAD_MORE_FOOTER) {
                newDisplayed.add(new DiffRow(viewType, "footer", "footer"));
            } else {
                // All other types, in practice the status row, share the id "status" and empty
                // content.
                newDisplayed.add(new DiffRow(viewType, "status", ""));
            }
        }
        NewsDiffCallback cb = new NewsDiffCallback(oldDisplayed, newDisplayed, 0);
        // Passing true makes DiffUtil also detect moves, so reordered articles are animated as
        // moves rather than as removals and inserts.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(cb, true);
        // The diff must run before the swap because it reads the old snapshot. rows is replaced
        // with a copy, so later edits to the caller's list do not reach the adapter, and it is set
        // before dispatch because the rebinds that dispatch triggers read rows.
        this.rows = new ArrayList(newRows);
        this.displayedRows = newDisplayed;
        result.dispatchUpdatesTo(this);
    }

    /**
     * Rebuilds the whole list from newsItems, statusMessage and showLoadMore.
     */
    public final void rebuildRows() {
        ArrayList newRows = new ArrayList();
        NewsEntry headerEntry = new NewsEntry(NewsItemType.BEHIND_HIDDEN_HEADER, null, null);
        newRows.add(headerEntry);
        boolean isLoadingEmpty = this.newsItems.isEmpty();
        String msg = this.statusMessage;
        // With no items a status row is always added, using statusMessage or a fixed fallback
        // text; with items, a status row appears above them only when statusMessage is set.
        if (isLoadingEmpty) {
            String status = msg != null ? msg : "沒有資料";
            NewsEntry statusEntry = new NewsEntry(NewsItemType.STATUS, null, status);
            newRows.add(statusEntry);
        } else {
            if (msg != null) {
                NewsEntry statusEntry = new NewsEntry(NewsItemType.STATUS, null, msg);
                newRows.add(statusEntry);
            }
            newRows.addAll(this.newsItems);
        }
        if (this.showLoadMore) {
            NewsEntry footerEntry = new NewsEntry(NewsItemType.LOAD_MORE_FOOTER, null, null);
            newRows.add(footerEntry);
        }
        submitRows(newRows);
    }

    /**
     * Changes the footer without rebuilding from newsItems. A footer is removed only when it is
     * the last row, and the early return means an unchanged flag causes no diff.
     */
    public final void setLoadMoreVisible(boolean visible) {
        if (this.showLoadMore == visible) {
            return;
        }
        this.showLoadMore = visible;
        ArrayList currentRows = new ArrayList(this.rows);
        if (!currentRows.isEmpty()) {
            Object lastEntry = currentRows.get(currentRows.size() - 1);
            if (((NewsEntry) lastEntry).type == NewsItemType.LOAD_MORE_FOOTER) {
                currentRows.remove(currentRows.size() - 1);
            }
        }
        if (visible) {
            NewsEntry footerEntry = new NewsEntry(NewsItemType.LOAD_MORE_FOOTER, null, null);
            currentRows.add(footerEntry);
        }
        submitRows(currentRows);
    }

    /**
     * Replaces the visible list with a header and a status row but leaves newsItems alone, so
     * hasItems can still return true and a later rebuildRows brings the articles back.
     */
    @Override
    public final void showStatus(String message) {
        ArrayList newRows = new ArrayList();
        NewsEntry headerEntry = new NewsEntry(NewsItemType.BEHIND_HIDDEN_HEADER, null, null);
        newRows.add(headerEntry);
        NewsEntry statusEntry = new NewsEntry(NewsItemType.STATUS, null, message);
        newRows.add(statusEntry);
        submitRows(newRows);
    }

    @Override
    public final boolean hasItems() {
        return !this.newsItems.isEmpty();
    }

    /**
     * Returns a relative time such as how long ago an article was published; if that is empty, it
     * returns the publish time as "yyyy-MM-dd HH:mm:ss"; if there is no publish time, it returns
     * an empty string. Non-news and out-of-range rows return an empty string.
     */
    @Override
    public final String getHeaderText(int position) {
        String timeText;
        NewsEntry entry = (position < 0 || position >= this.rows.size()) ? null : (NewsEntry) this.rows.get(position);
        if (entry == null) {
            return "";
        }
        NewsItem item = entry.item;
        NewsItemType type = entry.type;
        if (type != NewsItemType.NEWS) {
            return "";
        }
        String relativePublishTime = DateFormats2.formatRelative(NewsFilter.getPublishMillis(item), System.currentTimeMillis());
        if (!relativePublishTime.isEmpty()) {
            return relativePublishTime;
        }
        long ms = NewsFilter.getPublishMillis(item);
        // A publish time of zero or less counts as missing.
        if (ms > 0) {
            Date date = new Date(ms);
            String format = TimeParser.format(date, "yyyy-MM-dd HH:mm:ss", TimeParser.DEFAULT_TIME_ZONE);
            timeText = format;
        } else {
            timeText = null;
        }
        if (timeText != null) {
            return timeText;
        }
        return "";
    }
}
