package BriveVo;

import android.app.Application;
import android.content.Intent;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.ListTexts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message centre's CAP warnings load from the app's server. */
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

    @Test
    public void theMessageCentreTabListsEachWarning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tabKey", "cap")).setup().get();
        CapMessagesView page = AppServer.firstView(activity.getWindow().getDecorView(), CapMessagesView.class);
        // the rows are laid out one under another, each as tall as its texts
        AppServer.await(() -> {
            String shown = ListTexts.texts(page);
            return shown.contains("中央氣象署") && shown.contains("公路局");
        });
        String shown = ListTexts.texts(page);
        assertTrue(shown, shown.contains("中央氣象署") && shown.contains("公路局"));
    }
}
