package com.drameto.TaiwanWeatherInformation.weatherobserve.rainfall;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallAllData;

import BriveVo.BottomSheetController;
import BriveVo.ForecastResult;
import BriveVo.RainfallDisplayItem;
import BriveVo.ShowDataState;
import BriveVo.StationViewHolder;
import BriveVo.WidgetIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.drameto.TaiwanWeatherInformation.weatherobserve.ListTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rainfall screen lists the stations with their accumulations, ordered by the chosen period. */
@RunWith(RobolectricTestRunner.class)
public class RainfallTest {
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
    public void listsTheStationsWettestFirst() throws Exception {
        RainfallActivity activity = Robolectric.buildActivity(RainfallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RainfallActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(WidgetIds.recycler_view_stations);
        AppServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        String shown = texts(list);
        assertTrue(shown, shown.contains("社子") && shown.contains("2.5"));

        // the chosen accumulation orders the list, wettest first
        activity.findViewById(WidgetIds.option7).performClick();
        AppServer.await(() -> "社子".equals(activity.stationAdapter.getSiteItem(0).name));
        assertEquals("社子 大安森林 臺北", order(activity));
        activity.findViewById(WidgetIds.option6).performClick();
        AppServer.await(() -> "臺北".equals(activity.stationAdapter.getSiteItem(0).name));
        assertEquals("臺北 社子 大安森林", order(activity));
    }

    @Test
    public void aMarkerTapOpensTheStationDetailWithItsAccumulations() throws Exception {
        RainfallActivity activity = Robolectric.buildActivity(RainfallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RainfallActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(WidgetIds.recycler_view_stations);
        AppServer.await(() -> list.getAdapter().getItemCount() == 3);

        // a marker tap (MapInteractionHandler) hands the station to onPanelEvent
        ShowDataState state = (ShowDataState) ((ForecastResult) activity.viewModel.uiState.getValue()).data;
        RainfallDisplayItem station = null;
        for (Object item : state.items) {
            if ("社子".equals(((RainfallDisplayItem) item).site.name)) station = (RainfallDisplayItem) item;
        }
        activity.onPanelEvent(station);
        BottomSheetController detail = activity.bottomSheets.getSheet("detail");
        AppServer.await(detail::isHalfExpanded);
        assertTrue(detail.isShowing() && detail.isHalfExpanded());
        assertEquals("社子", ((TextView) activity.findViewById(WidgetIds.detail_station_name)).getText().toString());
        assertEquals("2.5", ((TextView) activity.findViewById(WidgetIds.detail_h24_value)).getText().toString());
        assertEquals("1.5", ((TextView) activity.findViewById(WidgetIds.detail_day_value)).getText().toString());
    }

    @Test
    public void aRowBoundToAStationWithoutAReadingShowsNoOldValues() throws Exception {
        RainfallActivity activity = Robolectric.buildActivity(RainfallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RainfallActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(WidgetIds.recycler_view_stations);
        AppServer.await(() -> list.getAdapter().getItemCount() == 3);
        StationViewHolder row = (StationViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("1.5", row.h24View.getText().toString());

        // the first station has no reading any longer: its row, bound again, keeps none of the old accumulations
        ((RainfallAllData) activity.stationAdapter.data).getData().remove(activity.stationAdapter.getSiteItem(0).id);
        activity.stationAdapter.onBindViewHolder(row, 0);
        assertEquals("-", row.h24View.getText().toString());
        assertEquals("-", row.nowView.getText().toString());
    }

    private static String order(RainfallActivity activity) {
        return activity.stationAdapter.getSiteItem(0).name + " " + activity.stationAdapter.getSiteItem(1).name
                + " " + activity.stationAdapter.getSiteItem(2).name;
    }
}
