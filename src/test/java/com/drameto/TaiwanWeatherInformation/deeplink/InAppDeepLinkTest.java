package com.drameto.TaiwanWeatherInformation.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.common.action.DeepLinkIntentFactory;
import com.drameto.TaiwanWeatherInformation.common.core.base.activity.WebActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;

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

/** The app's own deep links open its in-app screens through the internal router; outside apps cannot. */
@RunWith(RobolectricTestRunner.class)
public class InAppDeepLinkTest {

    @Test
    public void webLinkOpensTheWebPage() {
        Intent link = DeepLinkIntentFactory.forUrl(RuntimeEnvironment.getApplication(),
                "knytweew://web?url=https%3A%2F%2Fwww.cwa.gov.tw%2FV8%2FC%2F&title=%E6%B0%A3%E8%B1%A1%E7%BD%B2&showAd=0");
        assertEquals(InternalDeepLinkRouterActivity.class.getName(), link.getComponent().getClassName());
        InternalDeepLinkRouterActivity router = Robolectric.buildActivity(InternalDeepLinkRouterActivity.class, link).setup().get();
        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("showAd", true));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals("氣象署", page.getTitle().toString());
        assertEquals("https://www.cwa.gov.tw/V8/C/", shadowOf(AppServer.firstView(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void externalRouterRefusesInAppRoutes() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("knytweew://web?url=https%3A%2F%2Fwww.cwa.gov.tw%2F"));
        DeepLinkRouterActivity router = Robolectric.buildActivity(DeepLinkRouterActivity.class, link).setup().get();
        assertNull(shadowOf(router).getNextStartedActivity());
        assertTrue(router.isFinishing());
    }

    @Test
    public void demoLinkOpensTheEewScreen() {
        Intent link = DeepLinkIntentFactory.forUrl(RuntimeEnvironment.getApplication(),
                "knytweewx://earthquake/eew/demo?mag=5.5&depth=10&lat=23.5&lon=121.0");
        InternalDeepLinkRouterActivity router = Robolectric.buildActivity(InternalDeepLinkRouterActivity.class, link).setup().get();
        assertEquals(EEWActivity.class.getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
    }
}
