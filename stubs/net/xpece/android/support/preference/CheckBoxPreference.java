/*
 * Stand-in for CheckBoxPreference of xpece support-preference, which the registry does not serve. The app
 * only finds it by key and uses the members of the served android.support.v7.preference.CheckBoxPreference,
 * so it adds nothing to it.
 */
package net.xpece.android.support.preference;

import android.content.Context;
import android.util.AttributeSet;

public class CheckBoxPreference extends android.support.v7.preference.CheckBoxPreference {

    public CheckBoxPreference(Context context) {
        super(context);
    }

    /** Used when the class is named in a preferences XML. */
    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
