package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageIndex;

/**
 * Takes the result of one image-index request of the observation image player and applies it to
 * its view model (on the main thread, where the request delivers): a loaded index becomes the
 * model's repository and the frames of the current selection are picked from it; a failure
 * shows its message. Loading ends either way.
 */
public final class ImageIndexHandler {
    /** Kind of the WeatherImageHolder that holds a loaded image index (findFrames reads it). */
    public static final int INDEX_HOLDER_KIND = 9;

    public final ObserveImageViewModel model;

    public ImageIndexHandler(ObserveImageViewModel model) {
        this.model = model;
    }

    /** A success carries the ImageIndex as value (type 1); a failure its message as key. */
    public final void onResult(PrefEntry result) {
        model.loading.setValue(Boolean.FALSE);
        if (result.type == 1 && result.value instanceof ImageIndex) {
            model.repository = new WeatherImageHolder(INDEX_HOLDER_KIND, result.value);
            model.selectFrames();
        } else {
            model.errorMessage.setValue(result.key);
        }
    }
}
