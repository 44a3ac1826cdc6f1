/*
 * Shows a four-slide welcome sequence with the skip button hidden. Pressing done saves the current
 * version code, turns the welcome page off and opens AppActivity in place of this screen.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.drameto.TaiwanWeatherInformation.AppActivity;
import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.common.preferences.AppSetting;
import BriveVo.AppInfo;

/**
 * 引導、歡迎使用頁
 */
public class AppIntroActivity extends AppIntro {
    private final static String TAG = AppIntroActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        // The first slide shows the app icon and the version name from AppInfo on the intro
        // colour.
        addSlide(AppIntroFragment.newInstance("歡 迎 ! !", "歡迎使用 KNY台灣天氣\n\nV" + AppInfo.getVersionName(AppIntroActivity.this), R.drawable.app_icon, res.getColor(R.color.colorPrimaryIntro)));
        addSlide(AppIntroDetectHereFragment.newInstance());
        addSlide(AppIntroEEWFragment.newInstance());
        addSlide(AppIntroRatingAndCommentFragment.newInstance());

        // Hide Skip button.
        showSkipButton(false);

        setFadeAnimation();

        setDoneText("進入");
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Skipping closes the intro without saving, so the settings written on done stay
        // unchanged.
        finish();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        AppSetting appSetting = new AppSetting(this);
        // Both settings are saved before the next screen starts.
        appSetting.setLastAppVersion(AppInfo.getVersionCode(this));
        appSetting.setShowWelcomePage(false);


        Intent intent = new Intent();
        // CLEAR_TOP removes any activities above an existing AppActivity in the task, and finish()
        // then drops this intro from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(this, AppActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
