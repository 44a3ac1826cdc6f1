package com.drameto.TaiwanWeatherInformation.earthquake.eew;

import com.drameto.TaiwanWeatherInformation.AppServer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.deeplink.InternalDeepLinkRouterActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The local EEW demo runs the alert screen offline (settings card or internal link knytweewx://earthquake/eew/demo). */
@RunWith(RobolectricTestRunner.class)
public class EewLocalDemoTest {

    @Test
    public void theDemoLinkShowsTheAlertWithItsQuake() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("knytweewx://earthquake/eew/demo?mag=6.4&depth=12"));
        Activity router = Robolectric.buildActivity(InternalDeepLinkRouterActivity.class, link).setup().get();
        Intent demo = shadowOf(router).getNextStartedActivity();
        assertEquals(EEWActivity.class.getName(), demo.getComponent().getClassName());
        Activity alert = Robolectric.buildActivity(EEWActivity.class, demo).setup().get();
        String screen = String.join("\n", AppServer.texts(alert.getWindow().getDecorView()));
        assertTrue(screen, screen.contains("EEW_TEST_LOCAL_") && screen.contains("規模 6.4") && screen.contains("深度 12.0 km"));
    }

    @Test
    public void theSettingsDemoCardStartsTheDemoAlert() {
        EarthquakeSettingsActivity settings = Robolectric.buildActivity(EarthquakeSettingsActivity.class).setup().get();
        settings.eewDemoCard.performClick();
        Intent demo = shadowOf(settings).getNextStartedActivity();
        assertEquals(EEWActivity.class.getName(), demo.getComponent().getClassName());
        assertTrue(demo.getStringExtra("eew_json").contains("EEW_TEST_LOCAL_"));
    }
}
