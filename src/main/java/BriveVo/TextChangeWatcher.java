package BriveVo;

import android.text.Editable;
import android.text.TextWatcher;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.custom.EEWIntensityBox;

/**
 * Watches the place, scale and unit texts of an EEWIntensityBox (kind 1) and refreshes the place
 * text and the content description after each change.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final EEWIntensityBox box;

    public TextChangeWatcher(int kind, EEWIntensityBox box) {
        this.kind = kind;
        this.box = box;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.box.updateDescriptionText();
        this.box.updateContentDescription();
    }
}
