/*
 * Holds the views of one video card and turns a tap into opening that video. The constructor looks
 * up each child view once, and any view missing from the layout stays null. A tap finds its row
 * through the adapter's rows, logs the open, and then either starts the in-app player with the
 * item as a serializable extra or hands the item to VideoPageView.openYoutubeLink, using the page
 * view from the adapter's listener for the context.
 */
package BriveVo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.itemtype.VideoItemType;
import com.drameto.TaiwanWeatherInformation.videoplayer.VideoPlayerActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;

public final class VideoViewHolder extends BaseViewHolder implements View.OnClickListener {
    public static final int defaultPayload = 0;
    public final VideoListAdapter adapter;
    public final TextView channelName;
    public final ImageView channelIcon;
    public final TextView debugUrl;
    public final ImageView playBadge;
    public final ImageView thumbnail;
    public final TextView timeText;
    public final TextView title;
    public final View tagRow;
    public final TextView tagText;
    public final TextView tagText2;

    public VideoViewHolder(VideoListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The whole card is the click target.
        view.setOnClickListener(this);
        this.thumbnail = view.findViewById(IdRes.image);
        this.title = view.findViewById(IdRes.title);
        this.debugUrl = view.findViewById(IdRes.debug_url);
        this.timeText = view.findViewById(IdRes.noti_custom_time);
        this.channelName = view.findViewById(IdRes.channel_name);
        this.playBadge = view.findViewById(IdRes.play_badge);
        this.channelIcon = view.findViewById(IdRes.channel_icon);
        this.tagRow = view.findViewById(IdRes.item_tag_row);
        this.tagText = view.findViewById(IdRes.item_tag);
        this.tagText2 = view.findViewById(IdRes.item_tag_2);
    }

    public final void setPlayBadgeVisible(boolean visible) {
        if (this.playBadge != null) {
            this.playBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void bindTime(VideoItem item) {
        TextView textView = this.timeText;
        if (textView != null) {
            String text = DateFormats2.formatRelative(JsonParser.getTimestampMillis(item), System.currentTimeMillis());
            // An empty relative-time string hides the time view rather than leaving a blank line.
            // A non-empty string makes it visible again, because a recycled holder may have hidden
            // it earlier.
            if (text.isEmpty()) {
                textView.setVisibility(View.GONE);
                return;
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @Override
    public final void onClick(View view) {
        VideoListAdapter adapter = this.adapter;
        // Taps do nothing until the adapter has a listener, because the page view that supplies
        // the context comes from listener.presenter.
        if (adapter.listener != null) {
            int pos = getAdapterPosition();
            // getAdapterPosition returns -1 while the holder has no valid position, and the size
            // check guards against a rows list that has shrunk since layout.
            if (pos != -1 && pos < adapter.rows.size()) {
                VideoItemHolder holder = (VideoItemHolder) adapter.rows.get(pos);
                if (holder != null && holder.type == VideoItemType.VIDEO) {
                    PullRefreshListener listener = adapter.listener;
                    VideoItem item = holder.item;
                    View pageView = listener.presenter;
                    if (item != null) {
                        JsonParser.isInAppPlayback(item);
                        // Logging failures must not block opening the video.
                        try {
                            AnalyticsEvents.logVideoOpen(item.videoId, JsonParser.isInAppPlayback(item));
                        } catch (Exception | Error e) {
                        }
                        if (JsonParser.isInAppPlayback(item)) {
                            Bundle bundle = new Bundle();
                            // The player activity receives the whole VideoItem under the key "v",
                            // so VideoItem must stay Serializable.
                            bundle.putSerializable("v", item);
                            Intent intent = new Intent(pageView.getContext(), VideoPlayerActivity.class);
                            intent.putExtras(bundle);
                            // If the player activity fails to start, the exception is swallowed,
                            // so that tap simply does nothing.
                            try {
                                pageView.getContext().startActivity(intent);
                            } catch (Exception e) {
                            }
                        } else {
                            VideoPageView.openYoutubeLink(pageView.getContext(), item);
                        }
                    }
                }
            }
        }
    }
}
