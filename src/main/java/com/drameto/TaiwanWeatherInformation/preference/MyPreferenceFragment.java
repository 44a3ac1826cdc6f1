/*
 * Settings screen backed by the "my_preferences" shared-preferences file. After the view is
 * created, initPreferences fills in the version title and attaches a PreferenceClickListener to
 * each known key, with the integer passed alongside this fragment choosing the action. Keys
 * missing from the XML are skipped. The show_ad switch's checked state is forced from AdRuntime
 * before its listener is attached. A permission-request launcher using the same listener type is
 * registered at construction.
 */
package com.drameto.TaiwanWeatherInformation.preference;

import BriveVo.AdRuntime;
import BriveVo.XmlRes;
import androidx.preference.PreferenceFragmentCompat;
import BriveVo.AppInfo;
import BriveVo.PreferenceClickListener;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

public class MyPreferenceFragment extends PreferenceFragmentCompat {

    /**
     * Main-looper handler, so anything posted through it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; the permission result goes to a listener with code 7, the same code
     * the notification-bar switch uses.
     */
    public final ActivityResultLauncher<String> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PreferenceClickListener(MyPreferenceFragment.this, 7));
    /**
     * Stays null until initPreferences finds the show_ad key.
     */
    public SwitchPreference showAdPreference = null;

    @Override
    public final void onCreatePreferences(Bundle bundle, String str) {
        PreferenceManager config = getPreferenceManager();
        // Setting the file name before inflating makes the XML preferences read and write
        // "my_preferences" instead of the default file.
        config.setSharedPreferencesName("my_preferences");
        // str is the root key, so a nested screen of the same XML can be shown as the root.
        setPreferencesFromResource(XmlRes.preferences_new, str);
    }

    public final void initPreferences() {
        PreferenceCategory preferenceCategory = (PreferenceCategory) findPreference("version");
        if (preferenceCategory != null) {
            // For versionName 1.2 and versionCode 34 the title becomes "V1.2    #34"; it is only
            // set when it differs from the current title.
            StringBuilder sb = new StringBuilder("V");
            sb.append(AppInfo.getVersionName(getActivity()));
            sb.append("    #");
            sb.append(AppInfo.getVersionCode(getActivity()));
            CharSequence charSequence = sb.toString();

            if (!TextUtils.equals(charSequence, preferenceCategory.getTitle())) {
                preferenceCategory.setTitle(charSequence);
            }
        }
        // Only this lookup is guarded, so a failed cast or lookup here still lets the remaining
        // listeners be attached.
        try {
            PreferenceScreen preferenceScreen = (PreferenceScreen) findPreference("ignore_battery_optimization");
            if (preferenceScreen != null) {
                preferenceScreen.setOnPreferenceClickListener(new PreferenceClickListener(this, 0));
            }
        } catch (Exception e) {
        }

        SwitchPreference preference = (SwitchPreference) findPreference("show_weather_info_on_notificationbar");
        if (preference != null) {
            preference.setOnPreferenceChangeListener(new PreferenceClickListener(this, 7));
        }

        PreferenceScreen screen = (PreferenceScreen) findPreference("notification_setting");
        if (screen != null) {
            screen.setOnPreferenceClickListener(new PreferenceClickListener(this, 8));
        }

        PreferenceScreen screen2 = (PreferenceScreen) findPreference("earthquake_setting");
        if (screen2 != null) {
            screen2.setOnPreferenceClickListener(new PreferenceClickListener(this, 9));
        }

        this.showAdPreference = (SwitchPreference) findPreference("show_ad");
        if (this.showAdPreference != null) {
            // Three cases: when ads are unavailable the switch is forced off, when ad removal is
            // authorized the saved state is left as is, and otherwise the switch is forced on.
            if (!AdRuntime.canShowAds()) {
                this.showAdPreference.setChecked(false);
            } else if (AdRuntime.isAdRemovalAuthorized()) {
            } else {
                this.showAdPreference.setChecked(true);
            }
            this.showAdPreference.setOnPreferenceChangeListener(new PreferenceClickListener(this, 10));
        }
        PreferenceScreen screen3 = (PreferenceScreen) findPreference("go_purchases");
        if (screen3 != null) {
            screen3.setOnPreferenceClickListener(new PreferenceClickListener(this, 11));
        }

        PreferenceScreen screen4 = (PreferenceScreen) findPreference("about");
        if (screen4 != null) {
            screen4.setOnPreferenceClickListener(new PreferenceClickListener(this, 12));
        }

        PreferenceScreen screen5 = (PreferenceScreen) findPreference("review");
        if (screen5 != null) {
            screen5.setOnPreferenceClickListener(new PreferenceClickListener(this, 1));
        }

        PreferenceScreen screen6 = (PreferenceScreen) findPreference("goto_kny_on_google_play");
        if (screen6 != null) {
            screen6.setOnPreferenceClickListener(new PreferenceClickListener(this, 2));
        }

        PreferenceScreen screen7 = (PreferenceScreen) findPreference("email");
        if (screen7 != null) {
            screen7.setOnPreferenceClickListener(new PreferenceClickListener(this, 3));
        }

        PreferenceScreen screen8 = (PreferenceScreen) findPreference("fb_fans_page");
        if (screen8 != null) {
            screen8.setOnPreferenceClickListener(new PreferenceClickListener(this, 4));
        }

        PreferenceScreen screen9 = (PreferenceScreen) findPreference("share");
        if (screen9 != null) {
            screen9.setOnPreferenceClickListener(new PreferenceClickListener(this, 5));
        }
        PreferenceScreen screen10 = (PreferenceScreen) findPreference("clear_cache");
        if (screen10 != null) {
            screen10.setOnPreferenceClickListener(new PreferenceClickListener(this, 6));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Translucent black background, alpha 207 of 255.
        onCreateView.setBackgroundColor(Color.argb(207, 0, 0, 0));
        // Any Error or Exception in initPreferences is swallowed, so the screen still shows, with
        // only the listeners attached before the failure.
        try {
            initPreferences();
        } catch (Error | Exception e) {
        }
        return onCreateView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
