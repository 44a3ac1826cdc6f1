package com.drameto.TaiwanWeatherInformation;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import BriveVo.SettingsStore;
import BriveVo.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.drameto.TaiwanWeatherInformation.deeplink.DeepLinkRouterActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.ForecastOneTownActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main tabbed screen opens, its permission reminder peeking above the tab bar; an
 * external deep link opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensOnTheTabbedScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(ViewIds.viewPager2));
    }

    @Test
    public void aStartExtraKeepsItsTabOnceTheTermsAreAgreed() {
        // Agreed before: the start-up step goes on at once to the location refresh (and schedules work).
        AppServer.startWorkManager(RuntimeEnvironment.getApplication());
        SettingsStore.getInstance(RuntimeEnvironment.getApplication(), "my_preferences").putLong("terms_consent_version_code", 2026103121L);
        Intent news = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabKey", "news");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, news).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("news", activity.tabPageAdapter.getScreenName(activity.viewPager.getCurrentItem()));
    }

    @Test
    public void thePermissionSheetPeeksWithItsHeaderAboveTheTabBarAndItsHeaderExpandsIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = activity.findViewById(ViewIds.permission_management_bottom_sheet);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
        // Collapsed, the header alone shows, and it ends above the tab bar.
        View header = sheet.findViewById(ViewIds.permission_drag_header);
        assertEquals(header.getHeight(), behavior.getPeekHeight());
        int[] sheetAt = new int[2];
        int[] tabsAt = new int[2];
        sheet.getLocationOnScreen(sheetAt);
        activity.findViewById(ViewIds.bottom_tab_bar_container).getLocationOnScreen(tabsAt);
        assertTrue(sheetAt[1] + header.getHeight() <= tabsAt[1]);

        header.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }

    @Test
    public void externalDeepLinkOpensTheTownForecast() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("knytweew://forecast/town?id=63000030"));
        DeepLinkRouterActivity router = Robolectric.buildActivity(DeepLinkRouterActivity.class, link).setup().get();
        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(ForecastOneTownActivity.class.getName(), next.getComponent().getClassName());
    }
}
