package com.drameto.TaiwanWeatherInformation.weatherobserve.ermi;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.R;

import BriveVo.WidgetIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiStandInServer;

import static com.drameto.TaiwanWeatherInformation.weatherobserve.ListTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The radiation screen lists the stations with their dose rates; a row opens its detail; the time bar steps through the series. */
@RunWith(RobolectricTestRunner.class)
public class ERMITest {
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
    public void listsTheStationsWithTheirReadings() throws Exception {
        ERMIActivity activity = Robolectric.buildActivity(ERMIActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ERMIActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(WidgetIds.recycler_view_stations);
        AppServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        String shown = texts(list);
        assertTrue(shown, shown.contains("石門") && shown.contains("萬里"));

        // a tapped row opens the station in the detail panel, with its level
        list.getChildAt(0).performClick();
        assertEquals(((TextView) list.getChildAt(0).findViewById(WidgetIds.sitename)).getText(), activity.stationNameText.getText());
        assertEquals("一般", activity.levelText.getText().toString());
    }

    @Test
    public void theTimeBarStepsThroughTheSeries() throws Exception {
        ERMIActivity activity = Robolectric.buildActivity(ERMIActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ERMIActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(WidgetIds.recycler_view_stations);
        // the fetched series, not a first (stored) copy: new data picks its own time step again
        AppServer.await(() -> list.getAdapter().getItemCount() == 3 && !activity.viewModel.loader.loading);
        SeekBar bar = activity.findViewById(R.id.seekbar_time);
        assertEquals(2, bar.getMax()); // three readings: 08:00, 09:00, 10:00
        bar.setProgress(2);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2, true);
        TextView header = activity.findViewById(WidgetIds.sliding_header_title);
        AppServer.await(() -> header.getText().toString().contains("10:00"));
        assertEquals(ApiStandInServer.dated("環境輻射監測 - 2026-12-14 10:00"), header.getText().toString());
        assertTrue(texts(list).contains("0.053")); // 臺北 at 10:00
    }
}
