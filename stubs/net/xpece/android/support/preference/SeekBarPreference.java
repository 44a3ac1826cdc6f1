/*
 * Stand-in for SeekBarPreference of xpece support-preference, which the registry does not serve.
 * It adds the one member the app calls to the served android.support.v7.preference one:
 * setShowSeekBarValue, which shows or hides the text with the slider's value.
 */
package net.xpece.android.support.preference;

import android.content.Context;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.view.View;

public class SeekBarPreference extends android.support.v7.preference.SeekBarPreference {

    private boolean showSeekBarValue = true;

    public SeekBarPreference(Context context) {
        super(context);
    }

    /** Used when the class is named in a preferences XML. */
    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowSeekBarValue(boolean showSeekBarValue) {
        this.showSeekBarValue = showSeekBarValue;
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The value text is the "seekbar_value" view of the support library's layout.
        int id = getContext().getResources().getIdentifier("seekbar_value", "id", getContext().getPackageName());
        View value = id != 0 ? holder.findViewById(id) : null;
        if (value != null) {
            value.setVisibility(showSeekBarValue ? View.VISIBLE : View.GONE);
        }
    }
}
