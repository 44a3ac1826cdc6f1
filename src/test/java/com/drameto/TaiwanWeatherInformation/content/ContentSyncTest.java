package com.drameto.TaiwanWeatherInformation.content;

import android.app.Application;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import BriveVo.EewGuideCache;
import BriveVo.SettingsStore;

import com.drameto.TaiwanWeatherInformation.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The content sync worker reads the sync manifest and refreshes what changed: the app config,
 * the EEW response guide, the menu and the store catalog.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentSyncTest {
    private Application app;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new AppServer(app);
        AppServer.startWorkManager(app);
        // a device that synced before keeps the manifest's start address (here the stand-in server)
        SettingsStore.getInstance(app, "app_manifest_starts").putString("startUrls", "[\"" + server.server.baseUrl() + "/app-manifest\"]");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void runSync() throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AppManifestWorker.class).build();
        WorkManager.getInstance(app).enqueue(request).getResult().get();
        AppServer.await(() -> {
            try {
                return WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState());
    }

    @Test
    public void syncRefreshesEveryChangedSection() throws Exception {
        SettingsStore config = SettingsStore.getInstance(app, "_APP_CONFIG");
        runSync();
        AppServer.await(() -> config.getLong("savedAt", 0L) > 0);
        // the app config was fetched again from the server
        assertTrue(config.getLong("savedAt", 0L) > 0);
        // the downloaded guide replaces the bundled one
        assertEquals("remote", EewGuideCache.getInstance(app).resolveGuide().source);
        SettingsStore seen = SettingsStore.getInstance(app, "app_manifest");
        for (String section : new String[] {"app-config", "eew-guide", "android/menu", "store/catalog"}) {
            assertNotNull(section, seen.getString("sha256:" + section, null));
        }
        assertTrue(seen.getLong("lastSuccessAt", 0L) > 0);
    }

    @Test
    public void missingManifestKeepsTheBuiltInGuide() throws Exception {
        SettingsStore.getInstance(app, "app_manifest_starts").putString("startUrls", "[\"" + server.server.baseUrl() + "/no-manifest\"]");
        runSync();
        assertEquals("builtin", EewGuideCache.getInstance(app).resolveGuide().source);
        assertEquals(0L, SettingsStore.getInstance(app, "app_manifest").getLong("lastSuccessAt", 0L));
    }

    @Test
    public void failedGuideDownloadIsNotTakenAsSeen() throws Exception {
        // this manifest names the guide at a path the server does not serve
        SettingsStore.getInstance(app, "app_manifest_starts").putString("startUrls", "[\"" + server.server.baseUrl() + "/app-manifest?guide=down\"]");
        runSync();
        assertEquals("builtin", EewGuideCache.getInstance(app).resolveGuide().source);
        SettingsStore seen = SettingsStore.getInstance(app, "app_manifest");
        assertTrue(seen.getLong("lastSuccessAt", 0L) > 0);
        assertNull(seen.getString("sha256:eew-guide", null));
    }
}
