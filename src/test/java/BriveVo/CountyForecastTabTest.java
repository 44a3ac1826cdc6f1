package BriveVo;

import android.content.Intent;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastTimeSlice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiStandInServer;

import static org.junit.Assert.assertEquals;

/** The county forecast tab lists every county's 36 h forecast; the slice buttons switch the period shown. */
@RunWith(RobolectricTestRunner.class)
public class CountyForecastTabTest {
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
    public void listsTheCountiesAndSwitchesSlices() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabKey", "forecast");
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        CityForecastView page = (CityForecastView) ((PageController) PageManager.registry.get("forecast")).pageView;
        // the data's issue time and first period (2026-12-14 06:00 to 18:00), as the stand-in dates them
        String issued = ApiStandInServer.dated("發佈時間 : 2026-12-14 05:00:00");
        AppServer.await(() -> page.issueTimeText.getText().toString().equals(issued));
        assertEquals(issued, page.issueTimeText.getText().toString());
        assertEquals(ForecastTimeSlice.label(ApiStandInServer.dated("2026-12-14 06:00:00"), ApiStandInServer.dated("2026-12-14 18:00:00")),
                page.timeButton1.getText().toString());
        // Row 0 is the region header (北部), row 1 Taipei.
        assertEquals("臺北市 多雲 21 17 20%", tile(page, 1));

        page.timeButton2.performClick();
        AppServer.await(() -> tile(page, 1).endsWith("30%"));
        assertEquals("臺北市 多雲 18 16 30%", tile(page, 1));
    }

    @Test
    public void reattachingThePageKeepsOneSpacing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabKey", "forecast");
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        CityForecastView page = (CityForecastView) ((PageController) PageManager.registry.get("forecast")).pageView;
        assertEquals(1, page.cityRecycler.getItemDecorationCount());
        // Detaching and attaching the page again rebinds its views on the same list.
        android.view.ViewGroup parent = (android.view.ViewGroup) page.getParent();
        int index = parent.indexOfChild(page);
        parent.removeView(page);
        parent.addView(page, index);
        assertEquals(1, page.cityRecycler.getItemDecorationCount());
    }

    private static String tile(CityForecastView page, int position) {
        android.view.View row = page.cityRecycler.getLayoutManager().findViewByPosition(position);
        return text(row, ViewIds.city_tile_name) + " " + text(row, ViewIds.city_tile_wx) + " " + text(row, ViewIds.city_tile_max_t)
                + " " + text(row, ViewIds.city_tile_min_t) + " " + text(row, ViewIds.city_tile_pop);
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
