/*
 * Stand-in for XpPreferenceFragment of xpece support-preference (net.xpece.android:support-preference),
 * which the registry does not serve. It holds only the members the app calls: a
 * PreferenceFragmentCompat whose subclass builds its preferences in onCreatePreferences2.
 */
package android.support.v7.preference;

import android.os.Bundle;

public abstract class XpPreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        onCreatePreferences2(savedInstanceState, rootKey);
    }

    /** Builds the preferences; rootKey names the nested screen to show, or is null for the root. */
    public abstract void onCreatePreferences2(Bundle savedInstanceState, String rootKey);
}
