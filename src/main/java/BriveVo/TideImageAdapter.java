/*
 * Pages through tide chart images. setFullTide picks the frames of one tide product from the
 * current index, and onBindViewHolder records each page's holder by position and wires its load
 * button. reloadFrame loads an image into a recorded holder through loadFrame and Glide. A chart
 * tap goes to ClickHandler kind 1, which runs onSelected. frames drives getItemCount, and holders
 * must be non-null before binding because onBindViewHolder writes to it without a check.
 */
package BriveVo;

import android.view.LayoutInflater;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageFrame;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageIndex;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageProduct;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class TideImageAdapter extends Adapter2 {
    public boolean fullTide;
    /**
     * setFullTide rebuilds frames only while this is set; with a null index, frames keeps its old
     * contents.
     */
    public ImageIndex index;
    public ArrayList frames;
    /**
     * Maps each bound position, as a boxed Integer, to the holder last bound there.
     */
    public HashMap holders;
    /** Run on a tap on a chart (the screen shows or hides its toolbar and banner). */
    public Runnable onSelected;

    // z: true keeps the memory cache, false skips it
    public static void loadFrame(ImagePageHolder holder, String imageUrl, boolean z) {
        // Both option sets downsample to at least the target size and skip transformations; the
        // cached set loads at HIGH priority and the uncached one at LOW.
        holder.progressView.setVisibility(0);
        RequestOptions requestOptions;
        if (z) {
            Calendar.getInstance().getTimeInMillis();
            BaseRequestOptions baseOptions = new RequestOptions();
            DownsampleStrategy strategy = DownsampleStrategy.AT_LEAST;
            requestOptions = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) baseOptions.set(DownsampleStrategy.OPTION, strategy)).dontTransform()).skipMemoryCache(false)).priority(Priority.HIGH);
        } else {
            BaseRequestOptions baseOptions = new RequestOptions();
            DownsampleStrategy strategy = DownsampleStrategy.AT_LEAST;
            requestOptions = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) baseOptions.set(DownsampleStrategy.OPTION, strategy)).dontTransform()).skipMemoryCache(true)).priority(Priority.LOW);
        }
        // ImageLoadTarget kind 1 acts as both request listener and target, so it receives the
        // result and the holder's progress state.
        ImageLoadTarget target = new ImageLoadTarget(holder, 1);
        RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(holder.itemView.getContext()).asDrawable().apply(requestOptions).load(imageUrl).listener(target);
        // Load results are delivered on the main thread.
        request.into(target);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(WeatherLayoutIds.item_touch_image, viewGroup, false);
        ImagePageHolder holder = new ImagePageHolder(view);
        // The adapter itself is the click target, so a chart tap reaches onSelected through
        // ClickHandler kind 1.
        holder.imageView.setOnClickListener(new ClickHandler(1, this));
        return holder;
    }

    public final void reloadFrame(int i) {
        HashMap hashMap;
        // Nothing happens for a negative position, a position past frames, a missing holders map
        // or a position never bound; with 3 frames, reloadFrame(3) does nothing.
        if (i >= 0 && (hashMap = this.holders) != null) {
            ArrayList arrayList = this.frames;
            if (arrayList != null && i < arrayList.size()) {
                ImagePageHolder holder = (ImagePageHolder) hashMap.get(i);
                if (holder != null) {
                    // Reloads always use the memory-cached, high-priority options.
                    loadFrame(holder, ((ImageFrame) this.frames.get(i)).imageUrl, true);
                }
            }
        }
    }

    public final void setFullTide(boolean z) {
        this.fullTide = z;
        ImageIndex imageIndex = this.index;
        if (imageIndex != null) {
            ArrayList arrayList = new ArrayList();
            List<ImageProduct> list = imageIndex.products;
            if (list != null) {
                // Only frames whose product has the matching productId are kept, in product then
                // frame order; frames with a null URL are dropped, so positions count only usable
                // frames.
                String str = z ? "tide-full" : "tide-neap";
                for (ImageProduct next : list) {
                    if (next != null) {
                        List<ImageFrame> list2 = next.frames;
                        if (list2 != null && str.equals(next.productId)) {
                            for (ImageFrame next2 : list2) {
                                if (!(next2 == null || next2.imageUrl == null)) {
                                    arrayList.add(next2);
                                }
                            }
                        }
                    }
                }
            }
            // The adapter is not notified here, so callers must refresh it after switching.
            this.frames = arrayList;
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.frames;
        if (arrayList == null) {
            // No frame list means zero pages.
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        ImagePageHolder holder = (ImagePageHolder) baseViewHolder;
        ArrayList arrayList = this.frames;
        // Positions past the list are left unbound.
        if (arrayList != null && i < arrayList.size()) {
            ImageFrame imageFrame = (ImageFrame) this.frames.get(i);
            if (imageFrame != null) {
                this.holders.put(i, holder);
                // The button's FrameClickListener kind 1 carries this page's frame and holder.
                holder.loadButton.setOnClickListener(new FrameClickListener(this, holder, imageFrame, 1));
            }
        }
    }
}
