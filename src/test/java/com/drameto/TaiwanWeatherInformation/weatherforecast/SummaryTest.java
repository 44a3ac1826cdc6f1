package com.drameto.TaiwanWeatherInformation.weatherforecast;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** The text forecast summary named by the menu's source is loaded and shown; without a source nothing is requested. */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheGeneralSummary() throws Exception {
        SummaryActivity activity = start(new Intent().putExtra("title", "天氣概況").putExtra("source", "/v1/weather/forecast/summary/general"));
        List<String> texts = new ArrayList<>();
        AppServer.await(() -> collect(activity, texts).contains("溫度"));
        assertTrue(texts.toString(), texts.contains("天氣概況"));
        assertTrue(texts.toString(), texts.contains("今（14日）天氣"));
        assertTrue(texts.toString(), texts.contains("溫度"));
    }

    @Test
    public void saysSoWithoutASource() {
        SummaryActivity activity = start(new Intent().putExtra("title", "天氣概況"));
        assertTrue(collect(activity, new ArrayList<>()).contains("無法載入：缺少資料來源"));
    }

    private static SummaryActivity start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummaryActivity.class).putExtras(extras);
        return Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();
    }

    private static List<String> collect(SummaryActivity activity, List<String> out) {
        out.clear();
        out.addAll(AppServer.texts(activity.getWindow().getDecorView()));
        return out;
    }

}
