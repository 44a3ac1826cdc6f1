package BriveVo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;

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

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        ImageLoadListener imageLoadListener = this.holder;
        Handler handler = (Handler) imageLoadListener.handler;
        // Cancels a pending hide so the loading view stays up while the retry runs.
        handler.removeCallbacks((TaskDispatcher4) imageLoadListener.hideRunnable);
        PlayerViews playerViews = (PlayerViews) imageLoadListener.screen;
        // 0 is VISIBLE. startTime is reset only when the view goes from hidden to shown, so the
        // 400 ms minimum in hideProgressDelayed counts from when it first appeared.
        if (playerViews.loadingView.getVisibility() != 0) {
            playerViews.loadingView.setVisibility(0);
            imageLoadListener.startTime = SystemClock.uptimeMillis();
        }
        WeatherImagePlayerActivity weatherImagePlayerActivity = (WeatherImagePlayerActivity) imageLoadListener.key;
        // Retry loading the same image with explicit request options.
        ImageRequest imageRequest = com.bumptech.glide.l.II(weatherImagePlayerActivity).Il(weatherImagePlayerActivity).ll().IlIll(this.imageUrl)
                .error((ImageRequestOptions) ((ImageRequestOptions) ((ImageRequestOptions) new ImageRequestOptions()
                        .setOption(SampleScaleStrategy.OPTION, SampleScaleStrategy.SAMPLE_POWER_OF_TWO))
                        .diskCacheStrategy(Priority.HIGH)).preferRgb565());
        // The retry's result goes to an ImageRequestListener on the main thread, with the same
        // position and URL.
        imageRequest.IIlIl(new ImageRequestListener(this.position, imageLoadListener, this.imageUrl), null, imageRequest, ExecutorProvider.MAIN_THREAD);
    }

    @Override
    public final void onResourceReady(Object obj) {
        ImageLoadListener imageLoadListener = this.holder;
        // The bitmap is shown at once; only the loading view's hiding is held to the minimum
        // display time.
        imageLoadListener.hideProgressDelayed();
        imageLoadListener.showBitmap((Bitmap) obj);
    }
}
