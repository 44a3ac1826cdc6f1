package com.drameto.TaiwanWeatherInformation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** An image opens in the viewer under its title (with the quake banner) and can be shared. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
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
    public void showsTheImageAndSharesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putExtra("image", server.server.baseUrl() + "/v1/img/frame-1.png")
                .putExtra("title", "地震報告")
                .putExtra("banner_title", "花蓮縣近海")
                .putExtra("banner_magnitude", "5.8");
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        AppServer.await(() -> activity.imageView.getDrawable() != null);

        assertNotNull(activity.imageView.getDrawable());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("地震報告", ((Toolbar) activity.findViewById(R.id.image_viewer_toolbar)).getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.quake_banner).getVisibility());
        assertEquals("花蓮縣近海", ((TextView) activity.findViewById(R.id.banner_title)).getText().toString());
        assertEquals("5.8", ((TextView) activity.findViewById(R.id.banner_magnitude)).getText().toString());
        // no intensity given: no pill
        assertEquals(View.GONE, activity.findViewById(R.id.banner_pill).getVisibility());

        shadowOf(activity).clickMenuItem(R.id.menu_image_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theQuakeBannerWritesTheIntensityAsTheScaleDoes() {
        assertEquals("5⁺", intensity(5.5f));
        assertEquals("6⁻", intensity(6f));
        assertEquals("3級", intensity(3f));
    }

    private String intensity(float value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class)
                .putExtra("title", "地震報告").putExtra("banner_title", "花蓮縣近海").putExtra("banner_intensity", value);
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_pill).getVisibility());
        return ((TextView) activity.findViewById(R.id.banner_intensity)).getText().toString()
                + ((TextView) activity.findViewById(R.id.banner_intensity_unit)).getText();
    }
}
