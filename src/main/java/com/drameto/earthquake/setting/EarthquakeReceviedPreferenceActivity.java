/*
 * Hosts the earthquake settings fragment under a toolbar with an up button, with ads switched off.
 * The fragment starts the overlay-permission page with request code 1000, so the result lands
 * here. This activity then waits 500 ms and, if overlays are now allowed, stores reception as on
 * in the Paper book and checks the fragment's reception switch.
 */
package com.drameto.earthquake.setting;

import BriveVo.AdBaseActivity;
import BriveVo.LayoutRes;
import BriveVo.AppInfo;
import BriveVo.IdRes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import io.paperdb.Paper;

import java.util.Objects;

public class EarthquakeReceviedPreferenceActivity extends AdBaseActivity
{
    public EarthquakeReceviedPreferenceFragment preferenceFragment;
    
    //TODO::: LIFECYCLE
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_earthquake_recevied_preference); // 使用佈局
        this.adsEnabled = false;
        Toolbar toolbar = (Toolbar) this.findViewById(IdRes.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setTitle("地震設定");
        // The fragment comes from the layout; the delayed task checks it and its switch for null
        // before use.
        preferenceFragment = (EarthquakeReceviedPreferenceFragment) getSupportFragmentManager()
                .findFragmentById(IdRes.earthquake_received_fragment_preference); // 獲取 Fragment

    }


    //TODO::: 返回結果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        Objects.toString(data);

            // resultCode is not checked; the permission itself is read with
            // Settings.canDrawOverlays.
            if (requestCode == 1000) {
                // Back from the overlay permission page: once granted, reception is switched on.
                Runnable apiTask = new Runnable() {
                    @Override
                    public void run() {
                        if (preferenceFragment == null || preferenceFragment.eewReceivedPref == null) return;
                        if (Settings.canDrawOverlays(EarthquakeReceviedPreferenceActivity.this)) {
                            Paper.book().write("eew_received", true);
                            preferenceFragment.eewReceivedPref.setChecked(true);
                        }
                    }
                };
                int instalVersion = AppInfo.getVersionCode(this) ;
                // The handler is created in onActivityResult, so the check runs 500 ms later on
                // that same thread.
                new Handler().postDelayed(apiTask, 500L);


            }

        super.onActivityResult(requestCode, resultCode, data);
    }


    //TODO::: MENU
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The up arrow closes this screen; super still runs and supplies the return value.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    
    

    //TODO::: LIFECYCLE
    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
