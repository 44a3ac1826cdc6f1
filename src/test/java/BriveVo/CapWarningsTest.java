package BriveVo;

import android.app.Application;

import com.drameto.TaiwanWeatherInformation.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 38: the message centre's CAP warnings load from the app's server. */
@RunWith(RobolectricTestRunner.class)
public class CapWarningsTest {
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
    public void refreshPublishesTheServersWarnings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRepository repository = new AppRepository(app);
        repository.refresh(null, true);
        AppServer.await(() -> {
            ForecastResult r = (ForecastResult) repository.resultData.getValue();
            return r != null && r.hasData();
        });
        ForecastResult result = (ForecastResult) repository.resultData.getValue();
        assertTrue(result.hasData());
        assertEquals(2, ((List) result.data).size());
    }
}
