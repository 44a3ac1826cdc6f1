/*
 * Stand-in for ListPreference of xpece support-preference, which the registry does not serve. The app
 * only finds it by key and uses the members of the served android.support.v7.preference.ListPreference,
 * so it adds nothing to it.
 */
package net.xpece.android.support.preference;

import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends android.support.v7.preference.ListPreference {

    public ListPreference(Context context) {
        super(context);
    }

    /** Used when the class is named in a preferences XML. */
    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
