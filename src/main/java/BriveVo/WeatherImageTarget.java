/*
 * A Glide target for one weather image frame at a given position, tied to the player-role
 * ImageLoadListener. On success it schedules the loading indicator's hide and shows the bitmap. On
 * failure it shows the indicator again and retries the same URL as a bitmap, using at-most
 * downsampling, automatic disk caching and RGB_565 decoding. The retry's result goes to an
 * ImageRequestListener.
 */
package BriveVo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

public final class WeatherImageTarget extends ImageTarget {
    public final ImageLoadListener holder;
    public final String imageUrl;
    public final int position;

    public WeatherImageTarget(int i, ImageLoadListener imageLoadListener, String str) {
        super(1);
        this.imageUrl = str;
        this.position = i;
        this.holder = imageLoadListener;
    }

    /**
     * Nothing is done when Glide clears the load, so the view keeps whatever bitmap it last
     * showed.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        ImageLoadListener imageLoadListener = this.holder;
        Handler handler = (Handler) imageLoadListener.handler;
        // Cancelling the pending hide stops a hide scheduled earlier from removing the indicator
        // while the retry runs.
        handler.removeCallbacks((TaskDispatcher4) imageLoadListener.hideRunnable);
        PlayerViews playerViews = (PlayerViews) imageLoadListener.screen;
        // startTime is reset only when the indicator was hidden. Repeated failures therefore keep
        // counting the 400 ms minimum from when it first appeared.
        if (playerViews.loadingContainer.getVisibility() != 0) {
            playerViews.loadingContainer.setVisibility(0);
            imageLoadListener.startTime = SystemClock.uptimeMillis();
        }
        WeatherImagePlayerActivity weatherImagePlayerActivity = (WeatherImagePlayerActivity) imageLoadListener.key;
        // Retry loading the same image with explicit request options.
        RequestBuilder<Bitmap> imageRequest = Glide.with(weatherImagePlayerActivity).asBitmap().load(this.imageUrl)
                .apply((RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions()
                        .set(DownsampleStrategy.OPTION, DownsampleStrategy.AT_MOST))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).format(DecodeFormat.PREFER_RGB_565));
        imageRequest.into(new ImageRequestListener(this.position, imageLoadListener, this.imageUrl));
    }

    @Override
    public final void onResourceReady(Object obj) {
        ImageLoadListener imageLoadListener = this.holder;
        // The hide is scheduled before the bitmap is set. If the indicator has been up for less
        // than 400 ms, it stays for the rest of that time.
        imageLoadListener.hideProgressDelayed();
        imageLoadListener.showBitmap((Bitmap) obj);
    }
}
