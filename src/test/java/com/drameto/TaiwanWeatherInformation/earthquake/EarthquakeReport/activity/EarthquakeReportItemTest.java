package com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import BriveVo.DetailIds;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A report opens on its own screen (row and CWA image) and its image is shared. */
@RunWith(RobolectricTestRunner.class)
public class EarthquakeReportItemTest {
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

    /** The intent the report notification opens: the report as JSON (here the server's latest one). */
    private Intent reportIntent() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/v1/quake/latest.json")), StandardCharsets.UTF_8)
                .replace("${base}", server.server.baseUrl());
        JsonObject report = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        return new Intent(app, EarthquakeReportItemActivity.class).putExtra("quake_report_json", report.toString());
    }

    @Test
    public void showsTheReportAndSharesItsImage() throws Exception {
        EarthquakeReportItemActivity activity = Robolectric.buildActivity(EarthquakeReportItemActivity.class, reportIntent()).setup().get();
        StringBuilder texts = new StringBuilder();
        for (String t : AppServer.texts(activity.findViewById(DetailIds.row_body))) texts.append(t).append('\n');
        assertTrue(texts.toString(), texts.toString().contains("花蓮縣政府東南方 25.6 公里"));
        assertTrue(texts.toString(), texts.toString().contains("花蓮縣 4級"));

        AppServer.await(() -> activity.imageView.getDrawable() instanceof BitmapDrawable);
        shadowOf(activity).clickMenuItem(DetailIds.main_menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void withoutAReportTheScreenCloses() {
        Intent intent = new Intent(app, EarthquakeReportItemActivity.class).putExtra("quake_report_json", "");
        EarthquakeReportItemActivity activity = Robolectric.buildActivity(EarthquakeReportItemActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }

}
