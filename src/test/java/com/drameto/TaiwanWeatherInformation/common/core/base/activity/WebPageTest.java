package com.drameto.TaiwanWeatherInformation.common.core.base.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.drameto.TaiwanWeatherInformation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page opens in-app, in the screen's WebView under its title. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private WebActivity open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static Intent page(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", url).putExtra("title", "颱風動態");
    }

    @Test
    public void loadsThePageUnderItsTitle() {
        WebActivity activity = open(page("https://forecast-app.example/typhoon.html"));
        assertEquals("https://forecast-app.example/typhoon.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("颱風動態", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // no showAd: the banner stays hidden
        assertEquals(View.GONE, activity.findViewById(R.id.ad_banner).getVisibility());
    }

    @Test
    public void opensInTheBrowserOnlyWhenAllowed() {
        WebActivity plain = open(page("https://forecast-app.example/typhoon.html"));
        assertFalse(shadowOf(plain).getOptionsMenu().findItem(R.id.main_menu_browser).isVisible());

        WebActivity allowed = open(page("https://forecast-app.example/typhoon.html").putExtra("canOpenBrowser", "1"));
        assertTrue(shadowOf(allowed).getOptionsMenu().findItem(R.id.main_menu_browser).isVisible());
        shadowOf(allowed).clickMenuItem(R.id.main_menu_browser);
        Intent browser = shadowOf(allowed).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://forecast-app.example/typhoon.html", browser.getDataString());
    }

    @Test
    public void closesWithoutAUrl() {
        WebActivity activity = open(page(null));
        assertTrue(activity.isFinishing());
        assertNull(activity.webView);
    }
}
