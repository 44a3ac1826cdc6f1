/*
 * Stand-in for PreferenceScreenNavigationStrategy of xpece support-preference, which the registry
 * does not serve. It holds only the member the app calls: ReplaceFragment.onCreatePreferences,
 * which shows the nested screen named by rootKey in a fragment built for it.
 */
package net.xpece.android.support.preference;

import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;

public abstract class PreferenceScreenNavigationStrategy {

    /** Opens a nested PreferenceScreen by replacing the fragment with one rooted at that screen. */
    public static class ReplaceFragment extends PreferenceScreenNavigationStrategy {

        /** Call after the preferences are added: a non-null rootKey makes that screen the root. */
        public static void onCreatePreferences(PreferenceFragmentCompat fragment, String rootKey) {
            if (rootKey == null) {
                return;
            }
            PreferenceScreen screen = (PreferenceScreen) fragment.findPreference(rootKey);
            if (screen == null) {
                throw new IllegalArgumentException("No PreferenceScreen with key " + rootKey);
            }
            fragment.setPreferenceScreen(screen);
        }
    }
}
