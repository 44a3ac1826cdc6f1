/*
 * Hosts the notification settings screen: it inflates its layout, installs the toolbar as the
 * action bar with an up arrow, and closes itself when that arrow is pressed.
 */
package com.drameto.TaiwanWeatherInformation.preference;

import BriveVo.BaseActivity2;
import BriveVo.IdRes;
import BriveVo.SduiLayoutIds;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public class NotificationPreferenceActivity extends BaseActivity2 {

    @Override
    public final int getTabIndex() { return 0; }

    @Override
    public final int getAppBarLayoutId() { return IdRes.appbar_layout; }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SduiLayoutIds.activity_notification_setting);
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("訊息通知設定");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home; finish returns to the previous screen, and
        // the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
