package com.drameto.TaiwanWeatherInformation.common.announcement;

import android.app.Application;

import BriveVo.Announcement;
import BriveVo.AnnouncementRepository;

import com.drameto.TaiwanWeatherInformation.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 41: the announcements come from the app's server through its URL table. */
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
}
