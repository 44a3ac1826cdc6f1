package BriveVo;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.weatherforecast.AnalysisAndPredictImageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import server.ApiStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tile of the server's menu page ("更多") opens the screen its action names; pulling the page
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
    public void pullShowsEachTabsPageUnderItsTitle() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabPageAdapter tabs = activity.tabPageAdapter;
        // the menu now comes from a second stand-in server, routed through the stored app config
        File served = new File("target/test-menu/v1/android/menu.json");
        served.getParentFile().mkdirs();
        ApiStandInServer menuServer = ApiStandInServer.start(0, new File("target/test-menu"));
        String config = new String(Files.readAllBytes(new File("stubs/server/data/v1/app-config.json").toPath()), StandardCharsets.UTF_8);
        SettingsStore.getInstance(activity, "_APP_CONFIG").putString("json", config
                .replace("${base}/v1/android/menu", menuServer.baseUrl() + "/v1/android/menu").replace("${base}", server.server.baseUrl()));
        ConfigManager.instance = null;
        ConfigManager.getInstance(activity);
        JsonObject menu = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/data/v1/android/menu.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray menuTabs = menu.getAsJsonArray("tabs");
        try {
            // first the same tabs with news renamed, then the video tab dropped too
            for (int drops = 0; drops < 2; drops++) {
                menuTabs.get(4).getAsJsonObject().addProperty("title", "新聞快報");
                if (drops == 1) menuTabs.remove(5);
                Files.write(served.toPath(), menu.toString().getBytes(StandardCharsets.UTF_8));
                SwipeRefreshLayout pull = ((MenuPageView) tabs.getPageAt(tabs.indexOfKey("more")).pageView).swipeRefresh;
                ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                AppServer.await(() -> tabs.tabs.size() == menuTabs.size() && "新聞快報".contentEquals(activity.tabLayout.getTabAt(4).getText()));
                assertEquals("新聞快報", activity.tabLayout.getTabAt(4).getText().toString());
            }
        } finally {
            menuServer.stop();
        }
        RecyclerView pager = (RecyclerView) activity.viewPager.getChildAt(0);
        assertEquals(6, tabs.getItemCount());
        for (int i = 0; i < tabs.getItemCount(); i++) {
            assertSame(tabs.getPageAt(i).root, pager.findViewHolderForAdapterPosition(i).itemView);
            assertEquals(tabs.tabs.get(i).title, activity.tabLayout.getTabAt(i).getText().toString());
        }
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
