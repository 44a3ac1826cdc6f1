package BriveVo;

import android.app.Application;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.ui.view.CountyIntensityMapView;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.fcm.EewPushTest;
import com.drameto.TaiwanWeatherInformation.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiStandInServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The earthquake tab lists the reports and, on its EEW sub-tab, the alerts received. */
@RunWith(RobolectricTestRunner.class)
public class EarthquakeTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void reportsTabListsTheLatestReports() throws Exception {
        String texts = openTab(null, "花蓮縣政府東南方");
        // the latest report as the hero card, an older one as a row
        assertTrue(texts, texts.contains("臺灣東部海域 · 深度 18.6 km"));
        assertTrue(texts, texts.contains("宜蘭縣政府南方 8.3 公里"));

        // the card's county map draws the counties from the shipped table, each label on its county
        CountyIntensityMapView map = ((View) EarthquakeTabView.instanceRef.get()).findViewById(ViewIds.detail_map);
        RectF nantou = new RectF();
        ((Path) map.countyPaths.get("10008")).computeBounds(nantou, true);
        float[] label = (float[]) map.labelPositions.get("10008");
        assertTrue(nantou + " " + label[0] + "," + label[1], nantou.contains(label[0], label[1]));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eewTabListsAReceivedAlert() throws Exception {
        // a past alert (the push file dated as the stand-in dates its answers) under its own message id: a seen id is dropped
        Map<String, String> data = new Gson().fromJson(ApiStandInServer.dated(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/push/eew.json")), StandardCharsets.UTF_8))
                .replace("eew-2026-1214-0958-1", "eew-tab-test-1"), Map.class);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        // the row names the epicentre after its looked-up town: the nearest one, as it lies offshore
        String texts = openTab("eew", "花蓮縣花蓮市外海");
        assertTrue(texts, texts.contains("花蓮縣花蓮市外海"));

        // the row opens; its replay button shows the alert again on the alert screen (history mode)
        EarthquakeTabView tab = (EarthquakeTabView) EarthquakeTabView.instanceRef.get();
        RecyclerView history = tab.eewHistoryView.recyclerView;
        for (int i = 0; i < history.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = history.getChildViewHolder(history.getChildAt(i));
            if (holder instanceof EewHistoryHolder) ((EewHistoryHolder) holder).collapsedRow.performClick();
        }
        textsOf(tab, "重看當時的警報畫面");
        tab.findViewById(DetailIds.eew_detail_replay).performClick();
        Intent replay = shadowOf(app).getNextStartedActivity();
        assertEquals(EEWActivity.class.getName(), replay.getComponent().getClassName());
        assertTrue(replay.getBooleanExtra("is_from_history_list", false));
        EEWActivity alert = Robolectric.buildActivity(EEWActivity.class, replay).setup().get();
        assertFalse(alert.isFinishing());
    }

    @Test
    public void eewTabShowsALiveAlert() throws Exception {
        // an alert whose S wave is still on its way shows as the live card (its countdown), bound before its areas are looked up
        EewPushTest.pushLiveAlert(app, "eew-tab-live-1");
        String texts = openTab("eew", "還有");
        assertTrue(texts, texts.contains("5.8"));
    }

    /** Opens the main screen on the earthquake tab (and sub-tab) as a notification's intent does. */
    private String openTab(String eqSub, String awaited) throws Exception {
        Intent intent = new Intent(app, MainActivity.class).putExtra("tabKey", "earthquake");
        if (eqSub != null) intent.putExtra("eqSub", eqSub);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        return textsOf((View) EarthquakeTabView.instanceRef.get(), awaited);
    }

    /** The texts shown on the page once the awaited one is there (lists bind their rows on layout). */
    private static String textsOf(View page, String awaited) throws Exception {
        StringBuilder out = new StringBuilder();
        AppServer.await(() -> {
            View root = page.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            out.setLength(0);
            for (String t : AppServer.texts(page)) out.append(t).append('\n');
            return out.indexOf(awaited) >= 0;
        });
        return out.toString();
    }

}
