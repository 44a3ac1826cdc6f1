package BriveVo;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Job 8: the home page's current weather of the selected town comes through ForecastManager. */
@RunWith(RobolectricTestRunner.class)
public class TownForecastTest {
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
    public void fetchesTheTownsCurrentWeather() throws Exception {
        AtomicReference<TownNowItem> item = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        ForecastManager.getInstance(RuntimeEnvironment.getApplication()).fetch("63000030", new TownNowCallback() {
            @Override
            public void onSuccess(TownNowItem town) {
                item.set(town);
            }

            @Override
            public void onError(String message) {
                error.set(message);
            }
        });
        AppServer.await(() -> item.get() != null || error.get() != null);
        assertNull(error.get());
        assertNotNull(item.get());
        assertEquals("63000030", item.get().getTownId());
    }
}
