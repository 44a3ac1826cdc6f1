package BriveVo;

import androidx.lifecycle.Observer;

import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;

/**
 * An observer of the home background chosen by kind. Kind 3: a tab page that follows the
 * background's text colour (the city forecast page, an AdListListener) takes the colour of a
 * background that carries one, and its theme colours back otherwise.
 */
public final class IndexedObserver implements Observer {
    public final int kind;
    public final Object target;

    public IndexedObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 3: {
                BackgroundImageData data = (BackgroundImageData) value;
                AdListListener page = (AdListListener) target;
                if (data != null && data.hasBackgroundImage() && data.getTextColor() != null) {
                    page.applyForegroundColor(data.getTextColor());
                } else {
                    page.resetForegroundColor();
                }
                return;
            }
            default:
                throw new UnsupportedOperationException("IndexedObserver kind " + kind + " is not written yet");
        }
    }
}
