package BriveVo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageFrame;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages through the analysis and forecast charts (ImageFrame items). Each page loads its chart
 * when bound; holders maps each position to its last bound holder (for sharing the shown chart).
 * A tap on a chart runs imageLoader (the screen shows or hides its toolbar and banner).
 */
public final class ImageFrameAdapter extends Adapter2 {
    public ArrayList items;
    public HashMap holders;
    public Runnable imageLoader;

    /** Same request as the tide pages: power-of-two downsampling, memory cache on or off. */
    public static void loadFrame(ImagePageHolder holder, String imageUrl, boolean useMemoryCache) {
        TideImageAdapter.loadFrame(holder, imageUrl, useMemoryCache);
    }

    /** The items were replaced: every page is bound again. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(WeatherLayoutIds.item_touch_image, viewGroup, false);
        ImagePageHolder holder = new ImagePageHolder(view);
        holder.imageView.setOnClickListener(v -> {
            // Without a callback a tap does nothing.
            if (imageLoader != null) {
                imageLoader.run();
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        ImagePageHolder holder = (ImagePageHolder) baseViewHolder;
        ArrayList list = this.items;
        if (list != null && i < list.size()) {
            ImageFrame frame = (ImageFrame) list.get(i);
            if (frame != null) {
                // Rebinding a position replaces the holder stored for it.
                if (this.holders != null) {
                    this.holders.put(i, holder);
                }
                holder.loadButton.setOnClickListener(new FrameClickListener(this, holder, frame, 0));
                if (frame.imageUrl != null) {
                    loadFrame(holder, frame.imageUrl, true);
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList list = this.items;
        return list == null ? 0 : list.size();
    }
}
