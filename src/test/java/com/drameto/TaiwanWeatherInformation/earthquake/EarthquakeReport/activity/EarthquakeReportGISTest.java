package com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import BriveVo.DetailIds;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.deeplink.DeepLinkRouterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 27: the report map (route earthquake/map) lists the reports in its sheet and switches
 * between magnitude and intensity. The map itself stays empty here (no Play services).
 */
@RunWith(RobolectricTestRunner.class)
public class EarthquakeReportGISTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mapScreenListsReportsAndTogglesIntensity() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("knytweew://earthquake/map"));
        Intent next = shadowOf(Robolectric.buildActivity(DeepLinkRouterActivity.class, link).setup().get()).getNextStartedActivity();
        EarthquakeReportGISActivity activity = Robolectric.buildActivity(EarthquakeReportGISActivity.class, next).setup().get();
        View sheet = activity.findViewById(DetailIds.bottom_sheet_1);
        StringBuilder texts = new StringBuilder();
        AppServer.await(() -> {
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            texts.setLength(0);
            for (String t : AppServer.texts(sheet)) texts.append(t).append('\n');
            return texts.indexOf("臺灣東部海域") >= 0;
        });
        assertTrue(texts.toString(), texts.toString().contains("地震報告列表"));
        assertTrue(texts.toString(), texts.toString().contains("臺灣東部海域 · 深度 18.6 km"));

        activity.findViewById(DetailIds.button_mode_intensity).performClick();
        assertEquals(ShowDataKind.QUAKE_INTENSITY, activity.currentDataKind);
    }

}
