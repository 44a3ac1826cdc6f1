/*
 * Keys a Preference by its runtime class name plus its layout and widget layout resource ids, so
 * two preferences with equal values for all three compare equal and hash alike.
 */
package BriveVo;

import android.text.TextUtils;

import androidx.preference.Preference;

/**
 * 以類別名稱、佈局與小工具佈局資源識別偏好設定的檢視型別。
 */
public final class PreferenceKey {
    public final String className;
    public final int layoutResId;
    public final int widgetLayoutResId;

    public PreferenceKey(Preference preference) {
        this.className = preference.getClass().getName();
        this.layoutResId = preference.getLayoutResource();
        this.widgetLayoutResId = preference.getWidgetLayoutResource();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PreferenceKey) {
            PreferenceKey preferenceKey = (PreferenceKey) obj;
            return this.layoutResId == preferenceKey.layoutResId && this.widgetLayoutResId == preferenceKey.widgetLayoutResId && TextUtils.equals(this.className, preferenceKey.className);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 17 and folds in each field with multiplier 31, using the same three fields
        // as equals.
        return (((((17 * 31) + this.layoutResId) * 31) + this.widgetLayoutResId) * 31) + this.className.hashCode();
    }
}
