/*
 * Stand-in for EditTextPreference of xpece support-preference, which the registry does not serve. The app
 * only finds it by key and uses the members of the served android.support.v7.preference.EditTextPreference,
 * so it adds nothing to it.
 */
package net.xpece.android.support.preference;

import android.content.Context;
import android.util.AttributeSet;

public class EditTextPreference extends android.support.v7.preference.EditTextPreference {

    public EditTextPreference(Context context) {
        super(context);
    }

    /** Used when the class is named in a preferences XML. */
    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
