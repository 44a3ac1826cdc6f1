/*
 * Hosts the home item selection fragment in a container under a toolbar whose up arrow closes the
 * activity.
 */
package com.drameto.weatherhome;

import BriveVo.AdBaseActivity;
import BriveVo.HomeItemSelectFragment;
import BriveVo.HomeLayoutIds;
import BriveVo.HomeViewIds;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

public class HomeItemSlectActivity extends AdBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(HomeLayoutIds.activity_home_item_select);

        // ToolBar 設置
        Toolbar toolbar = findViewById(HomeViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("首頁顯示資訊選擇與排序");

        // A fragment is built on every create, but it is only added on first creation; otherwise
        // it is discarded.
        HomeItemSelectFragment fragment = new HomeItemSelectFragment();

        // Change Fragment
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();

        // After a recreation the fragment manager restores the earlier fragment into the
        // container, so adding another here would stack a second copy.
        if (savedInstanceState == null) {
            ft.add(HomeViewIds.container, fragment, null);
            ft.commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow only finishes this activity; the superclass result is still returned.
            HomeItemSlectActivity.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
