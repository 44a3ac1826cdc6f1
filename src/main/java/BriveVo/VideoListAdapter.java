/*
 * Adapter for a list of video cards. Each row is a VideoItemHolder tagged with a VideoItemType,
 * and that type's ordinal serves as the view type, which onCreateViewHolder and onBindViewHolder
 * use to pick and fill the matching holder. buildRows turns a list of videos into a new row list
 * without touching rows. showStatus replaces rows with a header and a message. The rows list is
 * the shared state read by every position-based method and by VideoViewHolder clicks. refreshRows
 * sends updatePayload, and bindWithPayloads uses it to redraw only the relative time.
 */
package BriveVo;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drameto.TaiwanWeatherInformation.common.model.itemtype.VideoItemType;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class VideoListAdapter extends Adapter2 implements HeaderProvider, ItemIdProvider, PayloadBinder {
    /**
     * A shared marker object used as the change payload. Object compares by identity, so only this
     * exact instance lets bindWithPayloads take its time-only path.
     */
    public static final Object updatePayload = new Object();

    public final Context context;

    /**
     * While this is null, card taps are ignored. When it is set, its presenter supplies the
     * context used to open videos.
     */
    public PullRefreshListener listener;
    public Integer paddingOverride = null;
    /**
     * Message for the status row. When there are videos it is shown above them; when there are
     * none it is shown instead of them, and a null value falls back to a built-in text.
     */
    public String emptyMessage;
    /**
     * The rows currently displayed, one VideoItemHolder per adapter position; item count, view
     * types, binding and clicks all index into this list.
     */
    public ArrayList rows = new ArrayList();
    /**
     * Read only by hasItems. It is separate from rows, so hasItems can be false while rows still
     * holds header and status rows.
     */
    public List sourceList = Collections.EMPTY_LIST;

    public VideoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final String getHeaderText(int pos) {
        // Gives the relative time of a video row. Out-of-range positions, non-video rows and a
        // null formatting result all give an empty string.
        if (pos >= 0 && pos < this.rows.size()) {
            VideoItemHolder holder = (VideoItemHolder) this.rows.get(pos);
            if (holder != null && holder.type == VideoItemType.VIDEO && holder.item != null) {
                String text = DateFormats2.formatRelative(JsonParser.getTimestampMillis(holder.item), System.currentTimeMillis());
                return text != null ? text : "";
            }
        }
        return "";
    }

    @Override
    public final long getItemId(int itemPosition) {
        // Item ids are just positions, so an id does not follow a video when rows are reordered or
        // new rows are inserted.
        return (long) itemPosition;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View types are the VideoItemType ordinals that getItemViewType returns, so the two
        // methods must keep using the same enum.
        if (type == VideoItemType.BEHIND_HIDDEN_HEADER.ordinal()) {
            View view = inflater.inflate(ItemLayoutRes.item_behind_hidden_header_header, parent, false);
            // The spacer view goes through EmergencyHelper.applyViewHeightOverride and is wrapped
            // in a plain ViewHolder, because onBindViewHolder binds nothing for this type.
            EmergencyHelper.applyViewHeightOverride(view);
            return new ViewHolder(view);
        } else if (type == VideoItemType.STATUS.ordinal()) {
            View view2 = inflater.inflate(LayoutRes.item_status, parent, false);
            TextViewHolder holder = new TextViewHolder(view2);
            holder.textView = view2.findViewById(IdRes.title);
            return holder;
        } else if (type == VideoItemType.VIDEO.ordinal()) {
            return new VideoViewHolder(this, inflater.inflate(LayoutRes.item_video_card, parent, false));
        } else {
            // Unknown types fall back to the video card.
            return new VideoViewHolder(this, inflater.inflate(LayoutRes.item_video_card, parent, false));
        }
    }

    @Override
    public final int getItemViewType(int pos) {
        // Returns -1 for an empty list, an out-of-range position, or a null row or type; -1
        // matches none of the explicit branches in onCreateViewHolder.
        if (!this.rows.isEmpty() && pos >= 0) {
            if (pos < this.rows.size()) {
                VideoItemHolder holder = (VideoItemHolder) this.rows.get(pos);
                if (holder != null && holder.type != null) {
                    return holder.type.ordinal();
                }
            }
        }
        return -1;
    }

    @Override
    public final boolean hasItems() {
        return !this.sourceList.isEmpty();
    }

    /**
     * Starts with the hidden-header row and skips a null list or null items. For example, three
     * videos and a non-null emptyMessage give five rows: the header, the status row, then the
     * three videos. With no videos the result is the header and one status row.
     */
    public final ArrayList buildRows(List videos) {
        ArrayList result = new ArrayList();
        result.add(new VideoItemHolder(VideoItemType.BEHIND_HIDDEN_HEADER, null, null));
        ArrayList videoRows = new ArrayList();
        if (videos != null) {
            Iterator it = videos.iterator();
            while (it.hasNext()) {
                VideoItem videoItem = (VideoItem) it.next();
                if (videoItem != null) {
                    videoRows.add(new VideoItemHolder(VideoItemType.VIDEO, videoItem, null));
                }
            }
        }
        // Sorting runs before the status row is inserted, so the status row stays above the
        // videos.
        // Newest first, by the same sort key as the repository's list.
        VideoSortKeyFunction sortKey = new VideoSortKeyFunction();
        // The comparator reads b's key before a's, so larger keys come first; with keys 100 and
        // 200, the 200 row sorts ahead of the 100 row.
        Collections.sort(videoRows, (a, b) -> Long.compare(sortKey.applyAsLong(((VideoItemHolder) b).item), sortKey.applyAsLong(((VideoItemHolder) a).item)));
        if (!videoRows.isEmpty()) {
            if (this.emptyMessage != null) {
                videoRows.add(0, new VideoItemHolder(VideoItemType.STATUS, null, this.emptyMessage));
            }
            result.addAll(videoRows);
        } else {
            String msg = this.emptyMessage;
            if (msg == null) {
                // With no videos a status row is always added, using a built-in text when
                // emptyMessage is null.
                msg = "沒有資料";
            }
            result.add(new VideoItemHolder(VideoItemType.STATUS, null, msg));
        }
        return result;
    }

    @Override
    public final void refreshRows() {
        // Marks every row as changed with updatePayload instead of forcing a full rebind, so bound
        // video cards only recompute their relative time. An empty list sends no notification at
        // all.
        if (this.rows.size() > 0) {
            notifyItemRangeChanged(0, this.rows.size(), updatePayload);
        }
    }

    @Override
    public final void showStatus(String message) {
        // Replaces rows with a new list holding just the header and one status row with the given
        // message, then redraws everything; sourceList is left unchanged.
        this.rows = new ArrayList();
        this.rows.add(new VideoItemHolder(VideoItemType.BEHIND_HIDDEN_HEADER, null, null));
        this.rows.add(new VideoItemHolder(VideoItemType.STATUS, null, message));
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // Positions outside rows are ignored, which covers binds that carry a stale position.
        if (position < 0 || position >= this.rows.size()) {
            return;
        }
        VideoItemHolder itemHolder = (VideoItemHolder) this.rows.get(position);
        if (itemHolder != null && itemHolder.type != null) {
            switch (itemHolder.type) {
                case STATUS:
                    if (viewHolder instanceof TextViewHolder) {
                        TextViewHolder textHolder = (TextViewHolder) viewHolder;
                        if (itemHolder.title != null) {
                            // The status text is parsed as HTML, so tags in the message render as
                            // formatting. A null title leaves the earlier text in a recycled
                            // holder.
                            textHolder.textView.setText((CharSequence) Html.fromHtml(itemHolder.title));
                            return;
                        }
                        return;
                    }
                    return;
                case VIDEO:
                    if (viewHolder instanceof VideoViewHolder) {
                        VideoViewHolder videoHolder = (VideoViewHolder) viewHolder;
                        VideoItem videoItem = itemHolder.item;
                        View view = videoHolder.itemView;
                        VideoListAdapter videoListAdapter = videoHolder.adapter;
                        Context context = videoListAdapter.context;
                        if (videoItem != null) {
                            String title = videoItem.title;
                            if (title != null) {
                                videoHolder.title.setText((CharSequence) Html.fromHtml(title));
                            }
                            videoHolder.bindTime(videoItem);
                            TextView channelName = videoHolder.channelName;
                            ImageView channelIcon = videoHolder.channelIcon;
                            String displayName = JsonParser.getChannelNameOrDefault(videoItem);
                            // The channel name and its icon are both hidden when the name is null
                            // or empty; the icon also needs a non-empty URL to be shown.
                            boolean hasChannel = displayName != null && !displayName.isEmpty();
                            if (channelName != null) {
                                if (hasChannel) {
                                    channelName.setVisibility(View.VISIBLE);
                                    channelName.setText(displayName);
                                    int tint = 0xFF9E9E9E;
                                    if (displayName != null && !displayName.isEmpty()) {
                                        // Hashes the name into one of ten palette entries.
                                        // floorMod keeps the index between 0 and 9 even for
                                        // negative hash codes; for example, a hash of -13 gives
                                        // index 7.
                                        tint = PopChartRenderer.colors[Math.floorMod(displayName.hashCode(), 10)];
                                    }
                                    // Channel colour at 20% alpha as the chip background.
                                    channelName.setBackgroundTintList(ColorStateList.valueOf((tint & 0xFFFFFF) | 0x33000000));
                                    channelName.setTextColor(PopChartRenderer.textColorFor(displayName));
                                } else {
                                    channelName.setVisibility(View.GONE);
                                }
                            }
                            if (channelIcon != null) {
                                String iconUrl = videoItem.channelIconUrl;
                                if (hasChannel && iconUrl != null && !iconUrl.isEmpty()) {
                                    channelIcon.setVisibility(View.VISIBLE);
                                    Glide.with(context).load(iconUrl).into(channelIcon);
                                } else {
                                    channelIcon.setVisibility(View.GONE);
                                    // Clearing the Glide request stops a load started for an
                                    // earlier item from filling this icon after the holder has
                                    // been recycled.
                                    Glide.with(context).clear(channelIcon);
                                }
                            }
                            AppUtils.bindAdLabels(videoHolder.tagRow, videoHolder.tagText, videoHolder.tagText2,
                                    videoItem.ad, videoItem.adTagText, videoItem.kindText);
                            if (videoHolder.playBadge != null) {
                                // The badge and its spoken description use the same in-app test
                                // that onClick uses to choose between the in-app player and an
                                // external link.
                                boolean inApp = JsonParser.isInAppPlayback(videoItem);
                                videoHolder.playBadge.setImageResource(inApp ? MapDrawableIds.ic_play_badge_inapp : MapDrawableIds.ic_youtube_badge);
                                videoHolder.playBadge.setContentDescription(inApp ? "播放" : "在 YouTube 開啟");
                            }
                            String thumbnailUrl = null;
                            String itemThumbnailUrl = videoItem.thumbnailUrl;
                            // A blank or missing thumbnailUrl falls back to a URL built from
                            // videoId. A present one is trimmed, so " a.jpg " becomes "a.jpg". If
                            // neither is available, no image is loaded.
                            if (itemThumbnailUrl == null || itemThumbnailUrl.trim().isEmpty()) {
                                if (videoItem.videoId != null) {
                                    thumbnailUrl = "https://img.youtube.com/vi/" + videoItem.videoId + "/hqdefault.jpg";
                                }
                            } else {
                                thumbnailUrl = videoItem.thumbnailUrl.trim();
                            }
                            String imageUrl = thumbnailUrl;
                            if (imageUrl == null) {
                                // With no image to load, the play badge is shown at once.
                                // Otherwise the badge is hidden and the resolve progress bar is
                                // shown before the request, and both the holder and that bar are
                                // handed to ImageLoadCallback.
                                videoHolder.setPlayBadgeVisible(true);
                            } else {
                                RequestOptions baseOptions = new RequestOptions();
                                DownsampleStrategy strategy = DownsampleStrategy.AT_LEAST;
                                RequestOptions requestOptions = baseOptions.downsample(strategy);
                                ProgressBar pbResolve = (ProgressBar) view.findViewById(IdRes.resolve_progress);
                                if (pbResolve != null) {
                                    pbResolve.setVisibility(View.VISIBLE);
                                }
                                videoHolder.setPlayBadgeVisible(false);
                                Glide.with(context).load(imageUrl).placeholder(MapDrawableIds.list_image_placeholder).apply(requestOptions).listener(new ImageLoadCallback(videoHolder, 1, pbResolve)).into(videoHolder.thumbnail);
                            }
                            Integer override = videoListAdapter.paddingOverride;
                            // The card is passed to applyTextColor when paddingOverride is set and
                            // to resetTextColor otherwise, so a recycled card does not keep an
                            // earlier setting.
                            if (override != null) {
                                AdListListener.applyTextColor((ViewGroup) view, override);
                            } else {
                                AdListListener.resetTextColor((ViewGroup) view);
                            }
                            if (videoHolder.debugUrl != null) {
                                videoHolder.debugUrl.setVisibility(View.GONE);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void bindWithPayloads(BaseViewHolder viewHolder, int position, List payloads) {
        // The time-only path needs updatePayload in the payloads, a valid position, a video row
        // with an item, and a video holder. Anything else, including an empty payload list, falls
        // back to a full bind.
        if (!payloads.isEmpty() && payloads.contains(updatePayload) && position >= 0 && position < this.rows.size()) {
            VideoItemHolder itemHolder = (VideoItemHolder) this.rows.get(position);
            if (itemHolder != null && itemHolder.type == VideoItemType.VIDEO && itemHolder.item != null && (viewHolder instanceof VideoViewHolder)) {
                // A payload update only refreshes the relative time text.
                ((VideoViewHolder) viewHolder).bindTime(itemHolder.item);
                return;
            }
        }
        onBindViewHolder(viewHolder, position);
    }
}
