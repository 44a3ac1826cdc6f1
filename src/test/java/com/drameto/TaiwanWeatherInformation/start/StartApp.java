package com.drameto.TaiwanWeatherInformation.start;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import server.ApiStandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric (the host) from one of its real entry points, the way
 * Android does, then prints the texts on screen and saves a screenshot. Not part of the test run.
 *
 *   mvn -q test -Dtest=StartApp -Dstart=knytweew://main
 *   mvn -q test -Dtest=StartApp -Dstart=activity:com.drameto.TaiwanWeatherInformation.MainActivity
 *   mvn -q test -Dtest=StartApp -Dstart=broadcast:android.intent.action.MY_PACKAGE_REPLACED
 *   mvn -q test -Dtest=StartApp -Dstart=push:stubs/server/data/push/eew.json
 *   mvn -q test -Dtest=StartApp -Dstart=worker:com.drameto.TaiwanWeatherInformation.notification.WeatherNotificationWorker
 *
 * The API stand-in server (stubs/server) serves its data set on a free port of this machine; the app
 * is pointed at it through its own URL table setting: the app config that ConfigManager reads from
 * SettingsStore "_APP_CONFIG". An entry point whose class is not in the build yet is named as such.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String start = System.getProperty("start", "launcher");
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("start: " + start + " (application " + app.getClass().getName() + ")");
        ApiStandInServer server = ApiStandInServer.start(0, new File("stubs/server/data"), new File("target/start/posted"));
        System.out.println("API stand-in server: " + server.baseUrl());
        pointAppAt(app, server);
        onWifi(app);
        // WorkManager is up in every process of the app, as its library's startup provider makes it on a device
        startWorkManager(app);
        if (Boolean.getBoolean("agreed")) {
            // -Dagreed=true: the user agreed to the terms on an earlier start (what the consent dialog's agree stores)
            BriveVo.SettingsStore.getInstance(app, "my_preferences").putLong("terms_consent_version_code", 2026103121L);
        }
        if (start.equals("launcher") || start.startsWith("broadcast:")) {
            // FCM has handed the app its registration token, as on a device (Play services makes it there; not on the
            // host); an updated app holds the one it had before
            Robolectric.buildService(com.drameto.TaiwanWeatherInformation.fcm.MyFirebaseMessagingService.class).create().get()
                    .onNewToken("start-fcm-token");
        }
        Intent intent;
        if (start.equals("launcher")) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        } else if (start.startsWith("activity:")) {
            // activity:<class>?k=v&k=v passes extras; a number with a decimal point is a double
            String[] parts = start.substring("activity:".length()).split("\\?", 2);
            intent = new Intent().setClassName(app, parts[0]);
            if (parts.length > 1) for (String kv : parts[1].split("&")) {
                String[] p2 = kv.split("=", 2);
                if (p2[1].matches("-?[0-9]+\\.[0-9]+")) intent.putExtra(p2[0], Double.parseDouble(p2[1])); else intent.putExtra(p2[0], p2[1]);
            }
        } else if (start.startsWith("broadcast:")) {
            app.sendBroadcast(new Intent(start.substring("broadcast:".length())).setPackage(app.getPackageName()));
            System.out.println("broadcast sent");
            awaitWork(app, 60_000);
            return;
        } else if (start.startsWith("push:")) {
            push(app, server, new File(start.substring("push:".length())));
            awaitWork(app, 60_000);
            return;
        } else if (start.startsWith("worker:")) {
            runWorker(app, start.substring("worker:".length()));
            return;
        } else if (start.equals("widget")) {
            // the home screen holds one widget of the app's provider (id 1) and asks it to update
            Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
            List<ResolveInfo> providers = app.getPackageManager().queryBroadcastReceivers(update, 0);
            AppWidgetManager widgets = AppWidgetManager.getInstance(app);
            if (!providers.isEmpty()) {
                shadowOf(widgets).bindAppWidgetId(1, new ComponentName(app, providers.get(0).activityInfo.name));
                update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {1});
            }
            app.sendBroadcast(update);
            // its update runs on the app's background executor; the main looper serves it meanwhile
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            System.out.println("widget update sent");
            View widget = providers.isEmpty() ? null : shadowOf(widgets).getViewFor(1);
            if (widget != null) printTexts(widget, "  ");
            return;
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(start));
        }
        launch(app, intent);
    }

    /**
     * Hands a push (its data map, as JSON) to the app's messaging service, as Firebase does; ${base} in the
     * file becomes the stand-in server's address, as the server fills it in its answers.
     */
    @SuppressWarnings("unchecked")
    private static void push(Application app, ApiStandInServer server, File payload) throws Exception {
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        if (found.isEmpty()) {
            System.out.println("no service of the manifest takes MESSAGING_EVENT");
            return;
        }
        String name = found.get(0).serviceInfo.name;
        Class<?> cls;
        try {
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println(name + " is not in the build yet");
            return;
        }
        java.util.Map<String, String> data = new com.google.gson.Gson().fromJson(
                new String(java.nio.file.Files.readAllBytes(payload.toPath()), StandardCharsets.UTF_8)
                        .replace(ApiStandInServer.BASE_TOKEN, server.baseUrl()), java.util.Map.class);
        com.google.firebase.messaging.FirebaseMessagingService service =
                (com.google.firebase.messaging.FirebaseMessagingService) Robolectric.buildService((Class) cls).create().get();
        service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("push handed to " + name);
        printNotifications(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) launch(app, next);
    }

    /** Runs one worker through WorkManager, which the host starts here as the library's provider would. */
    @SuppressWarnings("unchecked")
    private static void runWorker(Application app, String name) throws Exception {
        // worker:<class>?key=value&... hands the worker its input data, as the app's requests do
        androidx.work.Data.Builder input = new androidx.work.Data.Builder();
        int query = name.indexOf('?');
        if (query >= 0) {
            for (String pair : name.substring(query + 1).split("&")) {
                int eq = pair.indexOf('=');
                input.putString(pair.substring(0, eq), pair.substring(eq + 1));
            }
            name = name.substring(0, query);
        }
        Class<?> cls;
        try {
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println(name + " is not in the build yet");
            return;
        }
        androidx.work.OneTimeWorkRequest request = new androidx.work.OneTimeWorkRequest.Builder(
                (Class<? extends androidx.work.ListenableWorker>) cls).setInputData(input.build()).build();
        androidx.work.WorkManager.getInstance(app).enqueue(request).getResult().get();
        // the worker runs on WorkManager's background executor; the main looper serves it meanwhile
        androidx.work.WorkInfo info = androidx.work.WorkManager.getInstance(app).getWorkInfoById(request.getId()).get();
        for (long end = System.currentTimeMillis() + 60_000; !info.getState().isFinished() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            info = androidx.work.WorkManager.getInstance(app).getWorkInfoById(request.getId()).get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(name + ": " + info.getState());
        printNotifications(app);
    }

    /**
     * Starts WorkManager as work-testing's WorkManagerTestInitHelper does: its own bookkeeping runs at once on
     * an in-memory database that the (Robolectric) main thread may query; workers run on a background thread,
     * as on a device.
     */
    private static void startWorkManager(Application app) {
        if (androidx.work.impl.WorkManagerImpl.isInitialized()) return;
        androidx.work.Configuration config = new androidx.work.Configuration.Builder()
                .setExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()).setTaskExecutor(Runnable::run)
                // the app's default process is named after its package (the manifest names no other)
                .setDefaultProcessName(app.getPackageName()).build();
        androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImplExtKt.createTestWorkManager(app, config,
                new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(config.getTaskExecutor())));
    }

    /**
     * Lets the device's first minute pass while the app's one-time work comes due in it: WorkManager runs the
     * work on its thread once its delay is over and its constraints are met, as on a device, and the main
     * looper serves its delays and what the work posts back; work that is running ends first (at most two
     * minutes). The app's own threads run on meanwhile: for graceMs the start waits for what they post
     * (a push's or a broadcast's receipts and registration come within the first minute).
     * Periodic and later work stays enqueued.
     */
    private static void awaitWork(Application app, long graceMs) throws Exception {
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(app);
        androidx.work.WorkQuery pending = androidx.work.WorkQuery.fromStates(
                androidx.work.WorkInfo.State.ENQUEUED, androidx.work.WorkInfo.State.RUNNING);
        long start = System.currentTimeMillis(), minute = start + 60_000;
        for (long now = start, last = start; now < start + 120_000; last = now, now = System.currentTimeMillis()) {
            // the main looper's clock keeps pace with the wall clock, which WorkManager's schedule reads
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            // the app enqueues some of its work and posts from its own threads: the grace
            boolean waiting = now < start + graceMs;
            for (androidx.work.WorkInfo info : workManager.getWorkInfos(pending).get()) {
                waiting |= info.getState() == androidx.work.WorkInfo.State.RUNNING || info.getPeriodicityInfo() == null
                        && info.getNextScheduleTimeMillis() < minute && now < minute;
            }
            if (!waiting) break;
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device is on Wi-Fi: connected, validated and unmetered, as the system reports such a network. */
    private static void onWifi(Application app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (int capability : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET,
                NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
                NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
                NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN}) {
            shadowOf(wifi).addCapability(capability);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    /** Prints the posted notifications: title / text, and the texts of a custom (RemoteViews) layout. */
    private static void printNotifications(Application app) {
        android.app.NotificationManager nm = app.getSystemService(android.app.NotificationManager.class);
        for (android.app.Notification n : shadowOf(nm).getAllNotifications()) {
            System.out.println("  notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " / " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
            if (n.contentView != null) printTexts(n.contentView.apply(app, null), "    ");
        }
    }

    /**
     * Hands the server's app config (its URL table names the server) to the app's ConfigManager, as a config
     * refresh does: it stores the config and routes the requests by its table from then on.
     */
    private static void pointAppAt(Application app, ApiStandInServer server) throws Exception {
        String json;
        try (InputStream in = new URL(server.baseUrl() + "/v1/app-config").openStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        BriveVo.ConfigManager.getInstance(app).updateConfig(BriveVo.GsonProvider.defaultGson.fromJson(json,
                com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig.class));
        // the content sync starts from the manifest address a device keeps from its last sync (not a URL-table route)
        BriveVo.SettingsStore.getInstance(app, "app_manifest_starts").putString("startUrls", "[\"" + server.baseUrl() + "/app-manifest\"]");
    }

    private static void launch(Application app, Intent intent) throws Exception {
        String className = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (className == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
            if (found.isEmpty()) {
                System.out.println("no activity of the manifest takes " + intent);
                return;
            }
            ActivityInfo info = found.get(0).activityInfo;
            className = info.name;
            intent.setComponent(new ComponentName(info.packageName, info.name));
        }
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            System.out.println(className + " is not in the build yet");
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup();
        // the shown window gets the input focus, as the window manager gives it on a device
        controller.windowFocusChanged(true);
        awaitWork(app, 2_000);
        Activity activity = controller.get();
        // a router may hand on to another activity and finish
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && activity.isFinishing()) {
            System.out.println(cls.getSimpleName() + " started " + next);
            launch(app, next);
            return;
        }
        show(activity);
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        printTexts(root, "  ");
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // the window is copied as the host's hardware renderer draws it, as on a device: a software
        // canvas refuses what only that renderer draws (a RuntimeShader)
        PixelCopy.request(activity.getWindow(), bitmap, result -> {
            if (result != PixelCopy.SUCCESS) System.out.println("screenshot copy failed: " + result);
        }, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        File out = new File("target/start/screenshot.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(indent + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }
}
