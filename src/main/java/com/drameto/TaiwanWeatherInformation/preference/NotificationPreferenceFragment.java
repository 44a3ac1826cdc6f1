package com.drameto.TaiwanWeatherInformation.preference;

import androidx.preference.PreferenceFragmentCompat;
import BriveVo.PreferenceController;
import BriveVo.XmlIds;
import BriveVo.lIlIIlIllII;
import BriveVo.CryptoStatus;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

public class NotificationPreferenceFragment extends PreferenceFragmentCompat {
    // 以 my_preferences 載入 notification_preferences 並設為目前的 PreferenceScreen
    @Override
    public final void createPreferences() {
        // Preferences live under "my_preferences". The cached SharedPreferences is cleared
        // together with the name so the old one is not reused.
        PreferenceController preferenceController = this.preferenceManager;
        preferenceController.sharedPreferencesName = "my_preferences";
        preferenceController.sharedPreferences = null;

        int id = XmlIds.notification_preferences;

        if (preferenceController != null) {
            Context preferenceContext = this.requireContext();
            PreferenceScreen prefScreen = this.preferenceManager.preferenceScreen;
            // noCommit stays true while inflating. The pending editor is applied once, and only
            // after that is noCommit turned back to false.
            preferenceController.noCommit = true;

            lIlIIlIllII preferenceInflater = new lIlIIlIllII(preferenceContext, preferenceController);
            XmlResourceParser parser = preferenceContext.getResources().getXml(id);
            PreferenceGroup inflated;
            try {
                inflated = preferenceInflater.Il(parser, prefScreen);
            } finally {
                // The parser is closed even if inflation throws.
                parser.close();
            }
            PreferenceScreen newScreen = (PreferenceScreen) inflated;
            newScreen.lII(preferenceController);
            SharedPreferences.Editor editor = preferenceController.editor;
            if (editor != null) {
                editor.apply();
            }
            preferenceController.noCommit = false;

            PreferenceController preferenceController2 = this.preferenceManager;
            PreferenceGroup preferenceGroup = preferenceController2.preferenceScreen;
            // The screen is swapped only when it changed, and the old screen gets lll() first. The
            // refresh message is posted only after the view exists, and only if one is not already
            // queued, so repeated calls collapse into one.
            if (newScreen != preferenceGroup) {
                if (preferenceGroup != null) {
                    preferenceGroup.lll();
                }
                preferenceController2.preferenceScreen = newScreen;
                this.showingPreferences = true;
                if (this.viewCreated) {
                    Handler handler = this.mainHandler;
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
            return;
        }
        // Reached only when there is no preference controller.
        CryptoStatus.fail("This should be called after super.onCreate.");
    }
}
