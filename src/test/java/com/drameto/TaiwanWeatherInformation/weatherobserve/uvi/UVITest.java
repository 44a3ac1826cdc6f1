package com.drameto.TaiwanWeatherInformation.weatherobserve.uvi;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIAllData;

import BriveVo.BooleanHolder;
import BriveVo.EewHistoryRepository;
import BriveVo.PrefsStore;
import BriveVo.SettingsStore;
import BriveVo.ShowDataState;
import BriveVo.SortKey;
import BriveVo.TaggedHelper;
import BriveVo.WidgetIds;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.drameto.TaiwanWeatherInformation.weatherobserve.ListTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The UV screen (knytweew://observe/uvi) lists the stations with their UV index and gives UV advice. */
@RunWith(RobolectricTestRunner.class)
public class UVITest {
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
        UVIActivity activity = open();
        String shown = texts(activity.findViewById(WidgetIds.recycler_view_stations));
        assertTrue(shown, shown.contains("基隆") && shown.contains("新北"));
        // the station detail stays closed (off the list sheet's header) until a station is picked
        assertFalse(activity.bottomSheets.getSheet("detail").isShowing());
    }

    // Licence: advice flagged as an ad is shown while ads run, and replaced by the built-in advice for an ad-free user.
    @Test
    public void adFlaggedAdviceShowsWhileAdsRun() throws Exception {
        assertTrue(adviceOfFirstStation().contains("AD-ADVICE"));
    }

    @Test
    public void adFreeUserGetsTheBuiltInAdviceInstead() throws Exception {
        SettingsStore.getInstance(RuntimeEnvironment.getApplication(), "local_app_setting").putBoolean("LFAUL", true);
        ((BooleanHolder) EewHistoryRepository.getInstance().source).setValue(false); // "show ads" switched off
        try {
            String advice = adviceOfFirstStation();
            assertFalse(advice, advice.contains("AD-ADVICE"));
            assertTrue(advice, advice.contains("建議防護措施"));
        } finally {
            // the stores outlive the test: leave the user unpaid again for the tests after this one
            ((BooleanHolder) EewHistoryRepository.getInstance().source).setValue(true);
            SettingsStore.getInstance(RuntimeEnvironment.getApplication(), "local_app_setting").putBoolean("LFAUL", false);
        }
    }

    @Test
    public void aSnapshotWithoutTimeSlotsListsNoStation() throws Exception {
        UVIActivity activity = open();
        UVIAllData snapshot = new UVIAllData();
        snapshot.site = new HashMap<>();
        snapshot.data = new ArrayList<>();
        ShowDataState state = activity.viewModel.fetchData(snapshot, ShowDataKind.UVI, 0, SortKey.LOCATION, true);
        assertTrue(state.items.isEmpty());
    }

    /** Stores an advice config whose only level is flagged as an ad, taps the first station and returns the advice page. */
    private String adviceOfFirstStation() throws Exception {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication(), "uvi_advice").prefs.edit().putString("uvi_advice_cache",
                "{\"version\":\"1\",\"levels\":[{\"uvi_min\":0,\"uvi_max\":20,\"level_name\":\"x\","
                        + "\"content_html\":\"<p>AD-ADVICE</p>\",\"is_ad\":true}]}").commit();
        TaggedHelper.instance = null; // the config is read once per process
        UVIActivity activity = open();
        RecyclerView list = activity.findViewById(WidgetIds.recycler_view_stations);
        texts(list);
        list.getChildAt(0).performClick();
        AppServer.await(() -> activity.adviceWebView != null);
        assertTrue(activity.bottomSheets.getSheet("detail").isShowing());
        return shadowOf(activity.adviceWebView).getLastLoadDataWithBaseURL().data;
    }

    private static UVIActivity open() throws Exception {
        UVIActivity activity = Robolectric.buildActivity(UVIActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UVIActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(WidgetIds.recycler_view_stations);
        AppServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        return activity;
    }
}
