package BriveVo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.weathernews.NewsReaderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news tab lists the weather news; a tapped article opens in the in-app reader, which
 * marks it read.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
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
    public void listsTheNewsAndReadsAnArticle() throws Exception {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabKey", "news");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        NewsListView page = (NewsListView) main.tabPageAdapter.getPageAt(main.viewPager.getCurrentItem()).pageView;
        AppServer.await(() -> page.recyclerView.getChildCount() > 1);

        List<String> texts = AppServer.texts(page.recyclerView);
        assertTrue(texts.toString(), texts.contains("東北季風明起增強 北部、東北部轉涼有雨"));
        assertTrue(texts.toString(), texts.contains("花蓮近海規模5.3地震 最大震度4級"));

        page.recyclerView.getChildAt(1).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsReaderActivity.class.getName(), article.getComponent().getClassName());
        NewsReaderActivity reader = Robolectric.buildActivity(NewsReaderActivity.class, article).setup().get();
        assertEquals("東北季風明起增強 北部、東北部轉涼有雨", reader.titleView.getText().toString());
        assertEquals("https://news.example.tw/news/20261214-3", shadowOf(reader.webView).getLastLoadedUrl());
        // the reader marks the article read on its background executor
        BooleanSupplier read = () -> CompletableFuture.supplyAsync(() -> {
            NewsMetadata row = (NewsMetadata) CacheKeeper.getInstance(reader).loadAll(Collections.singletonList(reader.url)).get(reader.url);
            return row != null && row.visible;
        }).join();
        AppServer.await(read);
        assertTrue(read.getAsBoolean());
    }

}
