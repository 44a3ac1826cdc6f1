package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageFrame;

/**
 * Reload button of a chart page whose image failed to load: the frame is loaded again (high
 * priority, memory cache allowed). Kind 1 is a tide page, kind 0 an analysis page.
 */
public final class FrameClickListener implements View.OnClickListener {
    public final Object adapter;
    public final ImagePageHolder holder;
    public final ImageFrame frame;
    public final int kind;

    public FrameClickListener(Object adapter, ImagePageHolder holder, ImageFrame frame, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.frame = frame;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        holder.loadButton.setVisibility(View.GONE);
        if (this.kind == 1) {
            TideImageAdapter.loadFrame(holder, frame.imageUrl, true);
        } else {
            ImageFrameAdapter.loadFrame(holder, frame.imageUrl, true);
        }
    }
}
