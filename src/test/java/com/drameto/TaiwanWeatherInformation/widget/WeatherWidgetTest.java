package com.drameto.TaiwanWeatherInformation.widget;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import BriveVo.FavoriteTownManager;
import BriveVo.PrefsStore;
import BriveVo.WidgetKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A placed widget is set to a favourite town and then shows that town's current weather. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetTest {
    private Application app;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new AppServer(app);
        // WorkManager as its startup provider makes it; workers run on a background thread
        AppServer.startWorkManager(app);
    }

    @After
    public void tearDown() {
        // the favourites are kept by a process-wide manager: the next test starts without this one
        FavoriteTownManager.getInstance(app).removeFavorite("63000030");
        server.stop();
    }

    @Test
    public void showsTheChosenTownsWeather() throws Exception {
        FavoriteTownManager.getInstance(app).addFavorite("63000030");
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // the home screen knows the app's widget provider (from its manifest) and places one widget
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName(app, WeatherWidgetProvider.class);
        shadowOf(widgets).addInstalledProvider(provider);
        shadowOf(widgets).bindAppWidgetId(1, provider.provider);

        // the home screen opens the setup screen for the new widget
        Intent setup = new Intent(app, WeatherWidgetConfigureActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1);
        WeatherWidgetConfigureActivity activity = Robolectric.buildActivity(WeatherWidgetConfigureActivity.class, setup).setup().get();
        AppServer.await(() -> activity.optionsGroup.getChildCount() > 2);
        RadioButton town = null;
        for (int i = 0; i < activity.optionsGroup.getChildCount(); i++) {
            RadioButton option = (RadioButton) activity.optionsGroup.getChildAt(i);
            if (option.getText().toString().startsWith("大安區")) town = option;
        }
        assertNotNull(town);
        town.performClick();
        activity.findViewById(R.id.widget_config_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        AppServer.await(() -> AppServer.texts(shadowOf(widgets).getViewFor(1)).contains("臺北市 大安區"));
        List<String> shown = AppServer.texts(shadowOf(widgets).getViewFor(1));
        assertTrue(shown.toString(), shown.contains("臺北市 大安區"));
        assertTrue(shown.toString(), shown.contains("19°"));
        assertTrue(shown.toString(), shown.contains("多雲"));
    }

    @Test
    public void offlineItShowsTheTownAndRetriesOnceOnline() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName(app, WeatherWidgetProvider.class);
        shadowOf(widgets).addInstalledProvider(provider);
        shadowOf(widgets).bindAppWidgetId(1, provider.provider);
        // set up for 板橋區 (as the setup screen stores it), then the server can't be reached
        PrefsStore.getInstance(app, "weather_widget").putString(WidgetKeys.keyFor(1), "65000010");
        server.stop();

        // the widget's worker runs, as WorkManager runs it
        OneTimeWorkRequest run = new OneTimeWorkRequest.Builder(WeatherWidgetWorker.class).build();
        WorkManager.getInstance(app).enqueue(run).getResult().get();
        AppServer.await(() -> {
            try {
                return WorkManager.getInstance(app).getWorkInfoById(run.getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<String> shown = AppServer.texts(shadowOf(widgets).getViewFor(1));
        assertTrue(shown.toString(), shown.contains("新北市 板橋區"));
        List<WorkInfo> retry = WorkManager.getInstance(app).getWorkInfosForUniqueWork("weather_widget_retry_online").get();
        assertEquals(1, retry.size());
        assertEquals(NetworkType.CONNECTED, retry.get(0).getConstraints().getRequiredNetworkType());
    }

}
