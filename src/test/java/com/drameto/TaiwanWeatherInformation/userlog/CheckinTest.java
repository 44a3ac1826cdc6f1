package com.drameto.TaiwanWeatherInformation.userlog;

import android.app.Application;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import BriveVo.ConfigManager;
import BriveVo.TraceSpan;
import BriveVo.UsageConfig;
import BriveVo.UsageQueueManager;

import com.drameto.TaiwanWeatherInformation.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.ApiStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The check-in worker (userlog_checkin) reports the device's state to device/checkins, the
 * usage worker (userlog_usage) sends the queued usage records to device/usage.
 * They run as WorkManager runs them once their network constraint is met (the host reports no
 * network change, so the requests here carry the workers' input without the constraint).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckinTest {
    private Application app;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new AppServer(app);
        AppServer.startWorkManager(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void runCheckin(String trigger) throws Exception {
        run(new OneTimeWorkRequest.Builder(CheckinWorker.class)
                .setInputData(new Data.Builder().putString("trigger", trigger).build()).build());
    }

    private void run(OneTimeWorkRequest request) throws Exception {
        WorkManager.getInstance(app).enqueue(request).getResult().get();
        AppServer.await(() -> {
            try {
                return WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void checkinIsPostedOncePerInterval() throws Exception {
        runCheckin("heartBeat");
        List<ApiStandInServer.Posted> posted = server.server.posted("/v1/device/checkins");
        assertEquals(1, posted.size());
        assertTrue(posted.get(0).body, posted.get(0).body.contains("\"trigger\":\"heartBeat\""));
        assertTrue(posted.get(0).body, posted.get(0).body.contains("\"deviceId\""));
        // nothing changed and the next check-in is not due yet
        runCheckin("open");
        assertEquals(1, server.server.posted("/v1/device/checkins").size());
    }

    @Test
    public void usageWorkerSendsTheDueRecords() throws Exception {
        // two foreground ticks queued two hours ago (the send interval is an hour)
        UsageConfig config = UsageConfig.from(ConfigManager.getInstance(app).config.userlog);
        TraceSpan queue = UsageQueueManager.loadQueue(app);
        long then = System.currentTimeMillis() - 7_200_000L;
        UsageQueueManager.enqueueRecord(app, config, queue, then, 2, null);
        UsageQueueManager.enqueueRecord(app, config, queue, then + 60_000L, 2, null);
        UsageQueueManager.saveQueue(app, queue);
        run(new OneTimeWorkRequest.Builder(UsageWorker.class).build());
        List<ApiStandInServer.Posted> posted = server.server.posted("/v1/device/usage");
        assertEquals(1, posted.size());
        assertTrue(posted.get(0).body, posted.get(0).body.contains("\"records\":[{"));
        assertTrue(UsageQueueManager.loadQueue(app).spans.isEmpty());
    }
}
