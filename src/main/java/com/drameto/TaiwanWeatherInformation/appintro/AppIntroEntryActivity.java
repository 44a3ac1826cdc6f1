/*
 * Shows a one-slide intro holding the EULA fragment and records the user's answer. Back and skip
 * leave the intro-pending preference set, and back also logs refusal. Done writes the current
 * version code to Paper under "APP_LAST_VERSION", clears the pending preference, logs acceptance
 * and starts AppActivity before finishing.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import BriveVo.AppPrefs;
import BriveVo.Analytics;
import BriveVo.AppInfo;
import BriveVo.ThemeRes;

import android.content.Intent;
import android.os.Bundle;

import android.support.v4.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.drameto.TaiwanWeatherInformation.AppActivity;

import io.paperdb.Paper;

import java.util.Objects;

public class AppIntroEntryActivity extends AppIntro {

    @Override
    public final void onBackPressed() {
        // Back counts as refusal: the intro stays pending and the refusal flag is logged before
        // the default handling closes the screen.
        AppPrefs.setIntroPending(true);
        Analytics.logFlag("DoNotAgreeEULA", true);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that views built there use it.
        setTheme(ThemeRes.AppTheme_MyTheme);
        super.onCreate(savedInstanceState);
        Objects.toString(savedInstanceState);

        addSlide(new AppIntroEULAFragment());

        setSkipText("離開");
        setDoneText("開始使用");
    }

    @Override
    public final void onDonePressed(Fragment fragment) {
        super.onDonePressed(fragment);
        Objects.toString(fragment);

        int i = AppInfo.getVersionCode(this);
        Paper.book().write("APP_LAST_VERSION", i);
        AppPrefs.setIntroPending(false);
        Analytics.logFlag("AgreeEULA", true);

        Intent intent = new Intent();
        intent.addFlags(335544320);
        intent.setClass(this, AppActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.logScreenView(this, "Welcome Screen");
    }

    @Override
    public final void onSkipPressed(Fragment fragment) {
        super.onSkipPressed(fragment);
        Objects.toString(fragment);
        // Skip, like back, keeps the intro pending but logs nothing; finish is called only if the
        // activity is not already finishing.
        AppPrefs.setIntroPending(true);
        if (!isFinishing()) {
            finish();
        }
    }
}
