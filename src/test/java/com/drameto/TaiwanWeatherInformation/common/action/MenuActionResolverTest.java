package com.drameto.TaiwanWeatherInformation.common.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import BriveVo.IntentSpecParser;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A remote menu tile's action, as the manifest's JSON gives it, becomes a launch target. */
@RunWith(RobolectricTestRunner.class)
public class MenuActionResolverTest {

    private static MenuLaunchPlan resolve(String json) {
        return MenuActionResolver.resolve(new Gson().fromJson(json, MenuAction.class), "雷達", true);
    }

    @Test
    public void webOpensInsideOnlyForAllowlistedHosts() {
        MenuLaunchPlan inside = resolve("{\"kind\":\"web\",\"url\":\"https://www.cwa.gov.tw/V8/C/\",\"open\":\"webview\"}");
        assertEquals(MenuTarget.WEB_INTERNAL, inside.target);
        assertEquals(Boolean.TRUE, inside.extras.get("showAd"));
        assertEquals(MenuTarget.EXTERNAL_BROWSER,
                resolve("{\"kind\":\"web\",\"url\":\"https://example.org/\",\"open\":\"webview\"}").target);
        // showAd false drops the ad on the web page
        MenuLaunchPlan noAd = resolve("{\"kind\":\"web\",\"url\":\"https://www.cwa.gov.tw/\",\"showAd\":false}");
        assertEquals(Boolean.FALSE, noAd.extras.get("showAd"));
        // an app deep link carries the menu's title and the ad switch in its URL
        MenuLaunchPlan link = resolve("{\"kind\":\"web\",\"url\":\"knytweew://web?url=x\",\"showAd\":false}");
        assertEquals(MenuTarget.DEEP_LINK, link.target);
        assertEquals(true, link.extraString("url").contains("showAd=0"));
        assertEquals(true, link.extraString("url").contains("title="));
    }

    @Test
    public void intentsPassOnlyTheAllowlistAndBuildTheirIntent() {
        MenuLaunchPlan view = resolve("{\"kind\":\"intent\",\"intent\":{\"action\":\" VIEW \",\"data\":\"https://www.cwa.gov.tw/\"}}");
        assertEquals(MenuTarget.INTENT, view.target);
        Intent intent = IntentSpecParser.toIntent(RuntimeEnvironment.getApplication(), view.extras.get("intent"));
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.cwa.gov.tw/", intent.getDataString());
        assertEquals(MenuTarget.SKIP, resolve("{\"kind\":\"intent\",\"intent\":{\"action\":\"delete\"}}").target);
        // a view intent without data builds nothing
        assertNull(IntentSpecParser.toIntent(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"action\":\"view\"}", java.util.Map.class)));
    }

    @Test
    public void imagesMatchTheLastSegmentAndUnknownKindsSkip() {
        assertEquals(MenuTarget.TIDE_IMAGE, resolve("{\"kind\":\"image\",\"source\":\"img/tide/\"}").target);
        assertEquals(MenuTarget.SKIP, resolve("{\"kind\":\"image\",\"source\":\"satellite\"}").target);
        assertEquals(MenuTarget.SKIP, resolve("{\"kind\":\"Web\",\"url\":\"https://www.cwa.gov.tw/\"}").target);
        assertEquals(MenuTarget.SKIP, MenuActionResolver.resolve(null, "x", true).target);
    }
}
