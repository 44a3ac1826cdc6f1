package com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import BriveVo.AdapterItem;
import BriveVo.DetailIds;
import BriveVo.EarthquakeDisplayItem;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.deeplink.DeepLinkRouterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report map (route earthquake/map) lists the reports in its sheet, switches
 * between magnitude and intensity, and a report's marker opens the detail sheet with its values.
 * The map itself stays empty here (no Play services).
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
            layout(activity);
            texts.setLength(0);
            for (String t : AppServer.texts(sheet)) texts.append(t).append('\n');
            return texts.indexOf("臺灣東部海域") >= 0;
        });
        assertTrue(texts.toString(), texts.toString().contains("地震報告列表"));
        assertTrue(texts.toString(), texts.toString().contains("臺灣東部海域 · 深度 18.6 km"));

        activity.findViewById(DetailIds.button_mode_intensity).performClick();
        assertEquals(ShowDataKind.QUAKE_INTENSITY, activity.currentDataKind);

        // a marker tap (MapInteractionHandler) hands the report to onPanelEvent: the detail sheet opens
        QuakeReports.Report older = ((AdapterItem) activity.adapter.items.get(activity.adapter.items.size() - 1)).report;
        activity.onPanelEvent(new EarthquakeDisplayItem(older));
        View detail = activity.findViewById(DetailIds.bottom_sheet_2);
        StringBuilder shown = new StringBuilder();
        AppServer.await(() -> {
            layout(activity);
            shown.setLength(0);
            for (String t : AppServer.texts(detail)) shown.append(t).append('\n');
            return detail.isShown() && detail.getHeight() > 0 && shown.indexOf("宜蘭縣政府南方 8.3 公里") >= 0;
        });
        assertTrue(shown.toString(), detail.isShown() && detail.getHeight() > 0);
        assertTrue(activity.bottomSheets.getSheet("earthquake_detail").isCollapsed());
        assertTrue(shown.toString(), shown.toString().contains(ApiStandInServer.dated("2026-12-12 14:05:33\n"))); // as the stand-in dates it
        assertTrue(shown.toString(), shown.toString().contains("宜蘭縣政府南方 8.3 公里"));
        assertTrue("the detail sheet rises into view", detail.getTop() < activity.findViewById(DetailIds.bottom_sheet_1).getTop());
    }

    private static void layout(EarthquakeReportGISActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

}
