package com.drameto.TaiwanWeatherInformation.userlog;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.drameto.TaiwanWeatherInformation.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The log upload a push command or a contact report queues: expiry and retry rules. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadWorkerTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ListenableWorker.Result run(long createdAt) {
        Data input = new Data.Builder().putString("reason", "command").putString("requestId", "r1")
                .putInt("days", 1).putStringArray("types", new String[0]).putLong("createdAt", createdAt).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, EmptyCoroutineContext.INSTANCE, null, null, null, null);
        return new LogUploadWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void uploadsTheLog() {
        assertEquals(ListenableWorker.Result.success(), run(System.currentTimeMillis()));
        assertEquals(1, server.server.posted("/v1/device/logs").size());
        assertTrue(server.server.posted("/v1/device/logs").get(0).body.contains("\"requestId\":\"r1\""));
    }

    @Test
    public void requestOlderThanThreeDaysIsDropped() {
        assertEquals(ListenableWorker.Result.success(), run(System.currentTimeMillis() - 4 * 86400000L));
        assertTrue(server.server.posted("/v1/device/logs").isEmpty());
    }

    @Test
    public void unreachableServerRetries() {
        server.stop();
        assertEquals(ListenableWorker.Result.retry(), run(System.currentTimeMillis()));
    }
}
