/*
 * Runs one of two deferred callbacks, chosen by mode, against an untyped target and a flag saying
 * whether a load succeeded. Mode 0 treats the target as an AdBackgroundHelper: it publishes the
 * flag and, on failure, also publishes a disabled background and updates any attached view. Every
 * other mode treats the target as a NewsRepository and publishes an error only when the failed
 * load left no usable result.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;
import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;

public final class BackgroundLoadTask implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean succeeded;

    public BackgroundLoadTask(Object target, boolean succeeded, int mode) {
        this.mode = mode;
        this.target = target;
        this.succeeded = succeeded;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean succeeded = this.succeeded;
        Object target = this.target;
        // Only 0 is special; any other number, negative ones included, takes the news branch, so
        // the target must then be a NewsRepository or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                AdBackgroundHelper adBackgroundHelper = (AdBackgroundHelper) target;
                adBackgroundHelper.enabledState.setValue(succeeded);
                if (!succeeded) {
                    BackgroundImageData backgroundImageData = new BackgroundImageData(null, null, BackgroundImageData.LoadState.DISABLED);
                    adBackgroundHelper.backgroundData.setValue(backgroundImageData);
                    MotionParallaxBackgroundView view = adBackgroundHelper.backgroundView;
                    // The view is touched only when one is attached; it gets the data's image
                    // item, or is cleared when the data reports no image or a null item.
                    if (view != null) {
                        if (backgroundImageData.hasBackgroundImage() && backgroundImageData.getBackgroundImageItem() != null) {
                            AppUtils.loadBackgroundImage(adBackgroundHelper.context, view, backgroundImageData.getBackgroundImageItem());
                        } else {
                            view.clearImages();
                        }
                    }
                }
                return;
            default:
                NewsRepository repository = (NewsRepository) target;
                if (!succeeded) {
                    ForecastResult result = (ForecastResult) repository.resultLiveData.getValue();
                    // An error is published only when nothing usable is already held: a null value
                    // or one whose hasData is false.
                    if (result == null || !result.hasData()) {
                        repository.publishError("載入新聞資料失敗");
                    }
                }
                return;
        }
    }
}
