/*
 * Fills a RecyclerView with weather news rows, always headed by a header row at index 0. The
 * backing list is replaced as a whole by the constructor, setStatus and setList, and always holds
 * that header plus either one status row or the caller's news items. getItemViewType turns each
 * item's type into its enum ordinal, onCreateViewHolder inflates a layout for that ordinal, and
 * onBindViewHolder pushes the item into the matching holder. Clicks on news rows reach the
 * registered listener with the position reduced by one, so it indexes the list the caller passed
 * to setList.
 */
package com.drameto.weathernews;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drameto.weatherapiclient.model.ItemType.NewsItemType;
import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 天氣新聞
 */
public class WeatherNewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = WeatherNewsListAdapter.class.getSimpleName();
    /**
     * Null until setOnItemClickListener is called; NewsViewHolder.onClick checks for null, so taps
     * before then are ignored.
     */
    private onItemClickListener onItemClickListener;

    /**
     * Index 0 is the header row in every state; reassigned rather than edited in place.
     */
    private ArrayList<NewsItem> newsItems;
    /**
     * Used by NewsViewHolder to start Glide image loads.
     */
    private Context context;


    /**
     * Starts with only the header, so getItemCount is 1 before any data or status is set.
     */
    public WeatherNewsListAdapter(Context mContext) {
        this.context = mContext;
        newsItems = new ArrayList<>();

        {
            // Header
            NewsItem newsItem = new NewsItem();
            newsItem.setType(NewsItemType.BEHIND_HIDDEN_HEADER);
            newsItems.add(newsItem);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Rebuilds the list as header plus one STATUS row holding the given text, then notifies the
     * view itself. For example, setStatus("載入中...") gives two rows, and position 1 then reports
     * the STATUS ordinal, which the fragment's refresh handler checks.
     */
    public void setStatus(String status) {
        newsItems = new ArrayList<>();
        {
            // Header
            NewsItem newsItem = new NewsItem();
            newsItem.setType(NewsItemType.BEHIND_HIDDEN_HEADER);
            newsItems.add(newsItem);
        }
        {
            NewsItem item = new NewsItem();
            item.setType(NewsItemType.STATUS);
            item.setStatus(status);
            newsItems.add(item);
        }

        notifyDataSetChanged();
    }

    /**
     * A null or empty list yields header plus a STATUS row reading "沒有資料"; otherwise caller item i
     * lands at adapter position i + 1. It does not notify, so the caller must call
     * notifyDataSetChanged afterwards, as the fragment does.
     */
    public void setList(List<NewsItem> mNewsItems) {
        newsItems = new ArrayList<>();

        if (mNewsItems == null || mNewsItems.size() == 0) {
            // 沒資料
            {
                // Header
                NewsItem newsItem = new NewsItem();
                newsItem.setType(NewsItemType.BEHIND_HIDDEN_HEADER);
                newsItems.add(newsItem);
            }
            NewsItem item = new NewsItem();
            item.setType(NewsItemType.STATUS);
            item.setStatus("沒有資料");
            newsItems.add(item);
        } else {
            {
                // Header
                NewsItem newsItem = new NewsItem();
                newsItem.setType(NewsItemType.BEHIND_HIDDEN_HEADER);
                newsItems.add(newsItem);
            }
            // Each supplied item must carry a type, because getItemViewType calls ordinal() on it.
            newsItems.addAll(mNewsItems);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (newsItems == null || newsItems.size() == 0) {
            return -1;
        }
        if (position < 0 || position >= newsItems.size()) {
            return -1;
        }

        return newsItems.get(position).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NewsItemType.BEHIND_HIDDEN_HEADER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_behind_hidden_header_header, parent, false);
            return new BehindHiddenHeaderViewHolder(view);

        } else if (viewType == NewsItemType.STATUS.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_status, parent, false);
            return new StatusViewHolder(view);

        } else if (viewType == NewsItemType.NEWS.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_weather_news, parent, false);
            return new NewsViewHolder(view);

        } else if (viewType == NewsItemType.AD.ordinal()) {
            return null;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        if (position > newsItems.size()) {
            return;
        }
        final NewsItem newsItem = newsItems.get(position);
        if (newsItem == null) {
            return;
        }

        NewsItemType newsItemType = newsItem.getType();

        // The header layout has no data to bind.
        if (newsItemType == NewsItemType.BEHIND_HIDDEN_HEADER) {
            return;
        } else if (newsItemType == NewsItemType.NEWS) {
            ((NewsViewHolder) holder).setData(newsItem);

        } else if (newsItemType == NewsItemType.STATUS) {
            ((StatusViewHolder) holder).setData(newsItem);
        }
    }

    @Override
    public int getItemCount() {
        if (newsItems == null) {
            return 0;
        }
        return newsItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Receives the adapter position minus one, which is an index into the list given to setList.
     */
    public interface onItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public class BehindHiddenHeaderViewHolder extends RecyclerView.ViewHolder {
        public BehindHiddenHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView timeView;
        ImageView imageView;

        public NewsViewHolder(View itemView) {
            super(itemView);

            // The holder handles its own row's taps, so onClick can read the current adapter
            // position at tap time.
            itemView.setOnClickListener(this);

            titleView = itemView.findViewById(R.id.title);
            timeView = itemView.findViewById(R.id.time);
            imageView = itemView.findViewById(R.id.image);
        }

        /**
         * Title and time are parsed as HTML. The image is hidden when there is no URL and
         * otherwise loaded with Glide.
         */
        public void setData(NewsItem newsItem) {
            if (newsItem == null) {
                return;
            }

            titleView.setText(Html.fromHtml(newsItem.getTitle()));

            if (newsItem.getImageUrl() == null) {
                imageView.setVisibility(View.GONE);
            } else {
                // Holders are recycled, so a row that earlier hid its image must be made visible
                // again here.
                imageView.setVisibility(View.VISIBLE);
                // Center-crop fills the view. RGB_565 decodes at 2 bytes per pixel instead of 4
                // for ARGB_8888, and AT_LEAST keeps the decoded size no smaller than the view.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .skipMemoryCache(true)
                        .downsample(DownsampleStrategy.AT_LEAST)
                        .format(DecodeFormat.PREFER_RGB_565);

                Glide
                        .with(context)
                        .load(newsItem.getImageUrl())
                        .apply(options)
                        .into(imageView);
            }

            timeView.setText(Html.fromHtml(newsItem.getNewsTime()));
        }

        @Override
        public void onClick(View view) {
            if (WeatherNewsListAdapter.this.onItemClickListener != null) {
                WeatherNewsListAdapter.this.onItemClickListener.onItemClickListener(view,
                        getAdapterPosition() - 1);// 因為有header-1
            }
        }
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public StatusViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
        }

        /**
         * Shows the status text, parsed as HTML, in the row's single text view.
         */
        public void setData(NewsItem newsItem) {
            if (newsItem == null) {
                return;
            }

            titleView.setText(Html.fromHtml(newsItem.getStatus()));
        }
    }
}
