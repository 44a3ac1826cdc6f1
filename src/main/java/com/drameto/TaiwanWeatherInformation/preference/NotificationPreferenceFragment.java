package com.drameto.TaiwanWeatherInformation.preference;

import androidx.preference.PreferenceFragmentCompat;
import BriveVo.XmlIds;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

public class NotificationPreferenceFragment extends PreferenceFragmentCompat {
    // 以 my_preferences 載入 notification_preferences 並設為目前的 PreferenceScreen
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Preferences live under "my_preferences". Setting the name also drops the cached
        // SharedPreferences, so the old one is not reused.
        PreferenceManager preferenceController = getPreferenceManager();
        preferenceController.setSharedPreferencesName("my_preferences");

        int id = XmlIds.notification_preferences;

        if (preferenceController != null) {
            Context preferenceContext = this.requireContext();
            PreferenceScreen prefScreen = getPreferenceScreen();
            // Inflation holds back commits; the pending editor is applied once afterwards.
            PreferenceScreen newScreen = preferenceController.inflateFromResource(preferenceContext, id, prefScreen);

            // The screen is swapped only when it changed, and the old screen is detached first. The
            // list refresh is posted only after the view exists, so repeated calls collapse into one.
            setPreferenceScreen(newScreen);
            return;
        }
        // Reached only when there is no preference controller.
        throw new RuntimeException("This should be called after super.onCreate.");
    }
}
