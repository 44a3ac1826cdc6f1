package com.drameto.TaiwanWeatherInformation;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import BriveVo.ConfigManager;
import BriveVo.DataSetBase;
import BriveVo.SettingsStore;

import com.drameto.TaiwanWeatherInformation.weathercitytown.dumbbellchart.data.DumbbellEntry;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.week.chart.ForecastTownOneWeekDumbbellChannelChartView;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.OffsetDateTime;
import java.util.function.BooleanSupplier;

import server.ApiStandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: serves the stand-in data set on a free port of this machine and points the app at it
 * through its own setting (the stored app config, whose URL table names the server), as the start
 * command does.
 */
public final class AppServer {
    public final ApiStandInServer server;

    public AppServer(Application app) throws Exception {
        server = ApiStandInServer.start(0, new File("stubs/server/data"), new File("target/test-posted"));
        String json;
        try (InputStream in = new URL(server.baseUrl() + "/v1/app-config").openStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        SettingsStore.getInstance(app, "_APP_CONFIG").putString("json", json);
        // The config is read once per process; read it again now that it names the server.
        ConfigManager.instance = null;
        ConfigManager.getInstance(app);
    }

    public void stop() {
        server.stop();
    }

    /**
     * Starts WorkManager as the start command does (work-testing's way): its bookkeeping runs at once,
     * workers run on a background thread, as on a device (it ends with the test: FreshProcess.end).
     */
    public static void startWorkManager(Application app) {
        // each test has its own application, so each gets its own WorkManager
        androidx.work.Configuration config = new androidx.work.Configuration.Builder()
                .setExecutor(FreshProcess.track(java.util.concurrent.Executors.newSingleThreadExecutor())).setTaskExecutor(Runnable::run)
                .setDefaultProcessName(app.getPackageName()).build();
        // what finishes after the test ended reports to no later test (its process is gone)
        FreshProcess.Life life = FreshProcess.life();
        androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor tasks = new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(config.getTaskExecutor()) {
            @Override
            public java.util.concurrent.Executor getMainThreadExecutor() {
                java.util.concurrent.Executor main = super.getMainThreadExecutor();
                return r -> {
                    if (life.alive) main.execute(() -> {
                        if (life.alive) r.run();
                    });
                };
            }
        };
        androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImplExtKt.createTestWorkManager(app, config, tasks));
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type in the tree under the view (the view itself included), or null. */
    public static <T extends View> T firstView(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under the view, in tree order (a hidden view hides its children). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * The "high/low" temperatures of the periods of a stand-in forecast (under stubs/server/data/v1, dated as served) that have
     * not ended before the current hour (the week chart keeps a period that ends in the current hour).
     */
    public static List<String> standInTemps(String path) throws Exception {
        String json = ApiStandInServer.dated(new String(Files.readAllBytes(new File("stubs/server/data/v1", path).toPath()), StandardCharsets.UTF_8));
        List<String> out = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("periods")) {
            JsonObject period = element.getAsJsonObject();
            if (OffsetDateTime.parse(period.get("endAt").getAsString()).toInstant().toEpochMilli() >= System.currentTimeMillis() / 3_600_000L * 3_600_000L) {
                out.add(Math.round(period.get("tempHigh").getAsDouble()) + "/" + Math.round(period.get("tempLow").getAsDouble()));
            }
        }
        return out;
    }

    /** The "max/min" ends of a week chart's temperature set ("溫度"), day by day (its entries hold max as low, min as high). */
    public static List<String> chartTemps(ForecastTownOneWeekDumbbellChannelChartView view) {
        List<String> out = new ArrayList<>();
        if (view.getDumbbellChart().getData() == null) return out;
        for (Object set : view.getDumbbellChart().getData().getDataSets()) {
            if (!"溫度".equals(((DataSetBase) set).label)) continue;
            for (Entry entry : ((DataSetBase) set).entries) {
                out.add(Math.round(((DumbbellEntry) entry).low) + "/" + Math.round(((DumbbellEntry) entry).high));
            }
        }
        return out;
    }
}
