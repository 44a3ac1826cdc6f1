package com.drameto.TaiwanWeatherInformation.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import BriveVo.SettingsStore;
import BriveVo.ViewIds;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings rows share the app, open the EULA of the app config, open the store and
 * clear the cached data.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppServer server;
    private SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new AppServer(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent click(int rowId) {
        activity.findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent chooser = click(ViewIds.row_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=com.drameto.TaiwanWeatherInformation"));
    }

    @Test
    public void eulaOpensTheConfiguredLink() {
        Intent view = click(ViewIds.row_eula);
        assertEquals("https://app.example/eula.html", view.getDataString());
    }

    @Test
    public void clearCacheDropsTheDownloadedData() throws Exception {
        SettingsStore config = SettingsStore.getInstance(activity, "_APP_CONFIG");
        assertNotNull(config.getString("json", null));
        View row = activity.findViewById(ViewIds.row_clear_cache);
        assertTrue("the row is laid out", row.getHeight() > 0);
        row.performClick();
        Button confirm = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        AppServer.await(() -> config.getString("json", null) == null);
        assertNull(config.getString("json", null));
    }

    @Test
    public void purchasesRowOpensTheStore() {
        Intent store = click(ViewIds.row_go_purchases);
        assertEquals(KNYStoreActivity.class.getName(), store.getComponent().getClassName());
    }
}
