package com.drameto.TaiwanWeatherInformation.common.announcement;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import BriveVo.Announcement;
import BriveVo.AnnouncementRepository;
import BriveVo.ResourceIds3;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.ForecastOneTownActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The announcements come from the app's server through its URL table; the home page's card
 * shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {
    private AppServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new AppServer(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fetchesTheServersAnnouncements() {
        AnnouncementRepository repository = new AnnouncementRepository(app);
        assertTrue(repository.refresh("test"));
        List<Announcement> items = repository.getAnnouncements();
        assertEquals(2, items.size());
    }

    @Test
    public void aFailedFetchKeepsThePreviousList() {
        AnnouncementRepository repository = new AnnouncementRepository(app);
        assertTrue(repository.refresh("test"));
        server.stop();
        assertFalse(repository.refresh("test"));
        assertEquals(2, repository.getAnnouncements().size());
    }

    @Test
    public void theHomePageCardLoadsTheAnnouncements() throws Exception {
        Intent intent = new Intent(app, ForecastOneTownActivity.class).putExtra("townId", "63000030");
        ForecastOneTownActivity activity = Robolectric.buildActivity(ForecastOneTownActivity.class, intent).setup().get();
        HomeView home = activity.findViewById(ResourceIds3.view_home);
        // The humidity drop and the compass animate while shown, which would keep the looper busy.
        home.humidityCard.dropView.setVisibility(View.GONE);
        home.windCard.compassView.setVisibility(View.GONE);
        AnnouncementHomeCardView card = (AnnouncementHomeCardView) ((ViewGroup) home.findViewById(ResourceIds3.layout_home_cards)).getChildAt(0);
        AppServer.await(() -> card.getVisibility() == View.VISIBLE);
        assertEquals(2, card.lines.size());
        assertTrue(AppServer.texts(card).toString(), AppServer.texts(card).contains("地震速報推播設定調整"));
    }
}
