package BriveVo;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.weatherforecast.AnalysisAndPredictImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5: a tile of the server's menu page ("更多") opens the screen its action names; pulling the page
 * down loads the menu from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteMenuTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pullLoadsTheMenuFromTheServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MenuManifestLoader loader = MenuManifestLoader.getInstance(activity);
        TabPageAdapter tabs = activity.tabPageAdapter;
        SwipeRefreshLayout pull = ((MenuPageView) tabs.getPageAt(tabs.indexOfKey("more")).pageView).swipeRefresh;
        // a pull hands the refresh to the listener the page set
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppServer.await(() -> loader.source == 1);
        // source 1: the menu came from the server (2 and 3 are the cached and the bundled menu)
        assertEquals(1, loader.source);
    }

    @Test
    public void tileOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View tile = find(activity.findViewById(ViewIds.viewPager2), "天氣分析圖");
        while (!tile.isClickable()) tile = (View) tile.getParent();
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AnalysisAndPredictImageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
