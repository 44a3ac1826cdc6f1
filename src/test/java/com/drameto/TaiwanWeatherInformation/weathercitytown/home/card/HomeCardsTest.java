package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import BriveVo.ResourceIds3;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.almanac.AlmanacActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.sun.SunDetailActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.ForecastOneTownActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home detail cards of a town load as they scroll into sight (sun, moon, UV, air
 * quality, radiation from the nearest stations), the sun card opens the sun times and the almanac card
 * the almanac.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {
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
    public void cardsLoadWhenScrolledIntoSightAndSunCardOpensSunTimes() throws Exception {
        // The town screen shows the same home view as the home tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForecastOneTownActivity.class).putExtra("townId", "63000030");
        ForecastOneTownActivity activity = Robolectric.buildActivity(ForecastOneTownActivity.class, intent).setup().get();
        AppServer.await(() -> false);
        HomeView home = activity.findViewById(ResourceIds3.view_home);
        assertEquals("", home.uviCard.valueView.getText().toString());

        // The humidity drop and the compass animate for as long as they are shown, which would keep
        // Robolectric's looper busy forever.
        home.humidityCard.dropView.setVisibility(View.GONE);
        home.windCard.compassView.setVisibility(View.GONE);
        scrollUntilShown(activity, home, home.ermiCard);
        AppServer.await(() -> home.ermiCard.stationText.getText().length() > 0 && home.uviCard.valueView.getText().length() > 0
                && text(home.airQualityCard, ResourceIds3.aq_station).length() > 0);

        assertEquals("大安區", text(home.sunCard, ResourceIds3.sun_town));
        assertEquals("3", home.uviCard.valueView.getText().toString());
        assertEquals("中度曝曬風險", home.uviCard.levelView.getText().toString());
        assertEquals("46 良好 古亭", text(home.airQualityCard, ResourceIds3.aq_value) + " " + text(home.airQualityCard, ResourceIds3.aq_level)
                + " " + text(home.airQualityCard, ResourceIds3.aq_station));
        assertEquals("臺北", home.ermiCard.stationText.getText().toString());

        // Further down, the cards of the nearest weather station.
        scrollUntilShown(activity, home, home.rainfallCard);
        AppServer.await(() -> text(home.rainfallCard, ResourceIds3.rainfall_value).length() > 0);
        assertEquals("2級 輕風", home.windCard.levelView.getText().toString());
        assertEquals("0mm", text(home.rainfallCard, ResourceIds3.rainfall_value));

        home.sunCard.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SunDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(25.026, next.getDoubleExtra("latitude", 0), 0.01);

        // Among the cards, the almanac shows today and opens the almanac.
        HomeAlmanacCardView almanac = home.findViewById(ResourceIds3.home_almanac_card);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), almanac.dayText.getText().toString());
        almanac.performClick();
        assertEquals(AlmanacActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Scrolls down step by step until the card's bottom edge is on screen; Android reports each scroll when it draws. */
    public static void scrollUntilShown(ForecastOneTownActivity activity, HomeView home, View card) throws Exception {
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        int bottom = activity.getWindow().getDecorView().getHeight();
        int[] at = new int[2];
        for (card.getLocationOnScreen(at); at[1] + card.getHeight() > bottom; card.getLocationOnScreen(at)) {
            ((View) home.getScrollView()).scrollBy(0, Math.min(150, at[1] + card.getHeight() - bottom));
            dispatch.invoke(home.getViewTreeObserver());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
