package BriveVo;

import android.content.Intent;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.videoplayer.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video tab lists the weather videos; a tapped one opens in the player screen. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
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
    public void listsTheVideosAndOpensOne() throws Exception {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabKey", "video");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        VideoPageView page = (VideoPageView) main.tabPageAdapter.getPageAt(main.viewPager.getCurrentItem()).pageView;
        AppServer.await(() -> page.recyclerView.getChildCount() > 1);

        List<String> texts = AppServer.texts(page.recyclerView);
        assertTrue(texts.toString(), texts.contains("一週天氣：東北季風報到 北部轉涼"));
        assertTrue(texts.toString(), texts.contains("週末天氣 各地晴朗溫暖"));

        page.recyclerView.getChildAt(1).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        assertFalse(player.isFinishing());
        assertEquals("一週天氣：東北季風報到 北部轉涼", player.videoItem.title);
        assertEquals("天氣頻道", ((TextView) player.findViewById(R.id.channelTitle)).getText().toString());
    }
}
