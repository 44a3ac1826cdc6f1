/*
 * Schedules and runs a one-shot checkin through WorkManager. enqueueCheckin queues a network-bound
 * request carrying a trigger, and doWork hands that trigger to CheckinUploader.runCheckin. A flag
 * shared with CheckinUploader keeps two checkins from running at once.
 */
package com.drameto.TaiwanWeatherInformation.userlog;

import BriveVo.CheckinUploader;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 以 WorkManager 排程執行一次 checkin:需連網,同名任務已存在時保留(KEEP)。
 * {@code trigger} 為歸因,缺省 "open"。同一時間只跑一個 checkin。
 */
public final class CheckinWorker extends Worker {

    public CheckinWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /** 排入一次 checkin;trigger 為歸因,delayMs 為延後執行時間。 */
    public static void enqueueCheckin(Context context, String trigger, long delayMs) {
        // A negative delay is clamped to 0, so -500 ms runs as soon as a network is available.
        OneTimeWorkRequest.Builder b = new OneTimeWorkRequest.Builder(CheckinWorker.class)
            .setInitialDelay(Math.max(0L, delayMs), TimeUnit.MILLISECONDS);
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        b.setConstraints(constraints);
        Data data = new Data.Builder().putString("trigger", trigger).build();
        b.setInputData(data);
        OneTimeWorkRequest request = b.build();
        // With KEEP, a call made while a checkin is still pending or running is dropped, along
        // with its trigger and delay.
        WorkManager.getInstance(context)
            .enqueueUniqueWork("userlog_checkin", ExistingWorkPolicy.KEEP, request);
    }

    @Override
    public final Result doWork() {
        try {
            String trigger = getInputData().getString("trigger");
            Context applicationContext = getApplicationContext();
            if (trigger == null) {
                trigger = "open";
            }
            AtomicBoolean running = CheckinUploader.running;
            // 已有 checkin 執行中則略過
            if (running.compareAndSet(false, true)) {
                try {
                    CheckinUploader.runCheckin(applicationContext, trigger);
                } catch (Exception | Error ignored) {
                } finally {
                    // Reset in finally so a throwing checkin cannot leave the flag set and block
                    // later ones.
                    running.set(false);
                }
            }
        } catch (Exception | Error ignored) {
            AtomicBoolean running = CheckinUploader.running;
        }
        // Success is reported even after a failure or a skip, so WorkManager does not retry.
        return Result.success();
    }
}
