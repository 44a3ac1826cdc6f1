/*
 * Shows the settings screen. It sets the layout, installs the toolbar as the action bar with an up
 * arrow, and places a SettingsFragment in the container on first creation. On API 34 and later,
 * slide transitions are registered in onCreate. Older versions get only the closing slide, which
 * is set in finish.
 */
package com.drameto.TaiwanWeatherInformation.ui.settings;

import BriveVo.AnimIds;
import BriveVo.BaseActivity2;
import BriveVo.SduiLayoutIds;
import BriveVo.SettingsFragment;
import BriveVo.ViewIds;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 設定畫面。工具列標題「設定」並顯示返回鍵,內容為 SettingsFragment。
 * 轉場:API 34+ 於 onCreate 設定進出場動畫,較舊版本於 finish() 以 overridePendingTransition 處理。
 */
public class SettingsActivity extends BaseActivity2 {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final String getScreenName() {
        return "settings";
    }

    @Override
    public final int getAppBarLayoutId() {
        return ViewIds.appbar_layout;
    }

    @Override
    public final void finish() {
        // overridePendingTransition must follow super.finish() to apply to this closing
        // transition.
        super.finish();
        // API 34+ 已於 onCreate 設好退場轉場,這裡只處理較舊版本。
        if (Build.VERSION.SDK_INT < 34) {
            overridePendingTransition(AnimIds.settings_hold, AnimIds.settings_slide_out_left);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 34) {
            // 進入當前 Activity：從左側滑入
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                AnimIds.settings_slide_in_left,
                AnimIds.settings_hold);
            // 當前 Activity 退場：滑出到左側
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                AnimIds.settings_hold,
                AnimIds.settings_slide_out_left);
        }
        // Must come before findViewById, which searches this layout for the toolbar.
        setContentView(SduiLayoutIds.activity_settings);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        // If the layout has no toolbar, the screen still opens, only without the title and up
        // arrow.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("設定");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(ViewIds.settings_container, new SettingsFragment(), null);
            transaction.commit();
        }
    }
}
