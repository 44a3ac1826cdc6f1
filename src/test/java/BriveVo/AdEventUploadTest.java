package BriveVo;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.ads.AdContentManifest;
import com.drameto.ads.AdContentManifestWorker;
import com.drameto.ads.AdEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;

import server.ApiStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ad events: once 50 wait, an upload run is queued and sends them to the events host the house-ad manifest names. */
@RunWith(RobolectricTestRunner.class)
public class AdEventUploadTest {
    private Application app;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new AppServer(app);
        // the device is online: its network is validated, which the upload's network constraint asks for
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        AppServer.startWorkManager(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean uploadFinished() {
        try {
            List<WorkInfo> runs = WorkManager.getInstance(app).getWorkInfosForUniqueWork("ads_events_upload").get();
            return !runs.isEmpty() && runs.get(0).getState().isFinished();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void fiftyPendingEventsAreUploaded() throws Exception {
        // the daily manifest sync names the hosts (the start's own sync, to the placeholder host, ends first)
        AppServer.await(() -> !AdContentManifest.downloadRunning.get());
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, EmptyCoroutineContext.INSTANCE, null, null, null, null);
        // the start's failed sync to the placeholder host leaves the failover waiting for its next round
        HostFailover.resetAll();
        new AdContentManifestWorker(app, params).doWork();
        for (int i = 0; i < 50; i++) {
            PendingEventQueue.addEvent(AdEvent.of("impression", "upload_test_unit", System.currentTimeMillis()));
        }
        AppServer.await(() -> !server.server.posted("/ads/v1/events").isEmpty() && uploadFinished());
        ApiStandInServer.Posted upload = server.server.posted("/ads/v1/events").get(0);
        assertTrue(upload.body, upload.body.contains("upload_test_unit"));
        assertEquals(0, PendingEventQueue.size2());
    }
}
