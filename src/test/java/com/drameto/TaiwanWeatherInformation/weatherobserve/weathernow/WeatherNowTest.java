package com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.R;

import BriveVo.ForecastResult;
import BriveVo.ResultStatus;
import BriveVo.ShowDataState;
import BriveVo.WeatherNowDisplayItem;
import BriveVo.WidgetIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.drameto.TaiwanWeatherInformation.weatherobserve.ListTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The current-weather screen lists the stations with their readings; the search narrows the list; the menu reloads. */
@RunWith(RobolectricTestRunner.class)
public class WeatherNowTest {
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
    public void listsTheStationsAndTheSearchNarrowsThem() throws Exception {
        WeatherNowActivity activity = Robolectric.buildActivity(WeatherNowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeatherNowActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(WidgetIds.recycler_view_stations);
        AppServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        String shown = texts(list);
        assertTrue(shown, shown.contains("新北") && shown.contains("臺北市 信義區") && shown.contains("19.6"));
        // a load while the data in memory is fresh reuses it, with no "can't update" notice
        activity.viewModel.loadData();
        AppServer.await(() -> ((ForecastResult) activity.viewModel.uiState.getValue()).status == ResultStatus.SUCCESS);
        assertEquals(View.GONE, activity.findViewById(R.id.gis_stale_notice).getVisibility());

        ((TextView) activity.findViewById(WidgetIds.search_edittext)).setText("信義");
        AppServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("信義"));
    }

    @Test
    public void reloadFromTheMenuFetchesAgainAndSaysWhen() throws Exception {
        WeatherNowActivity activity = Robolectric.buildActivity(WeatherNowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeatherNowActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(WidgetIds.recycler_view_stations);
        AppServer.await(() -> list.getAdapter().getItemCount() == 3);
        TextView updated = activity.findViewById(R.id.gis_update_toast);
        assertEquals("", updated.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.main_menu_reload);
        AppServer.await(() -> updated.getText().length() > 0);
        assertTrue(updated.getText().toString(), updated.getText().toString().startsWith("資料已更新"));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aKindShowsItsLegendAndAMarkerTapTheStationDetail() throws Exception {
        WeatherNowActivity activity = Robolectric.buildActivity(WeatherNowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeatherNowActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(WidgetIds.recycler_view_stations);
        AppServer.await(() -> list.getAdapter().getItemCount() == 3);
        activity.findViewById(WidgetIds.button_temp).performClick();
        AppServer.await(() -> activity.findViewById(WidgetIds.index_temperature).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(WidgetIds.index_temperature).getVisibility());
        assertEquals(View.GONE, activity.findViewById(WidgetIds.index_wind).getVisibility());

        // a marker tap (MapInteractionHandler) hands the station to onPanelEvent
        ShowDataState state = (ShowDataState) ((ForecastResult) activity.viewModel.uiState.getValue()).data;
        for (Object item : state.items) {
            if ("信義".equals(((WeatherNowDisplayItem) item).item.name)) activity.onPanelEvent((WeatherNowDisplayItem) item);
        }
        assertEquals("信義", ((TextView) activity.findViewById(WidgetIds.detail_station_name)).getText().toString());
        assertEquals("1016", ((TextView) activity.findViewById(WidgetIds.detail_pressure_value)).getText().toString());
        assertEquals("0.0", ((TextView) activity.findViewById(WidgetIds.detail_daily_rainfall_value)).getText().toString());
    }

    @Test
    public void theChosenKindStaysAfterLeavingAndReturning() throws Exception {
        ActivityController<WeatherNowActivity> controller = Robolectric.buildActivity(WeatherNowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeatherNowActivity.class)).setup();
        WeatherNowActivity activity = controller.get();
        RecyclerView list = activity.findViewById(WidgetIds.recycler_view_stations);
        AppServer.await(() -> list.getAdapter().getItemCount() == 3);
        activity.findViewById(WidgetIds.button_temp).performClick();
        AppServer.await(() -> activity.findViewById(WidgetIds.index_temperature).getVisibility() == View.VISIBLE);

        controller.pause().stop().restart().start().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(WidgetIds.index_temperature).getVisibility());
    }
}
