package com.drameto.TaiwanWeatherInformation.survey;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceResponse;

import com.drameto.TaiwanWeatherInformation.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 49: the survey screen downloads the survey page and the survey, opens the page on its local
 * host and serves the survey to it from the downloaded file; a malformed id shows the failure state.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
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
    public void opensTheDownloadedSurvey() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", "push");
        Intent intent = new Intent().putExtra("survey_id", "s1").putExtra("survey_link_params", params);
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();
        AppServer.await(() -> shadowOf(activity.webView).getLastLoadedUrl() != null);

        assertTrue(shadowOf(activity.webView).getLastLoadedUrl().startsWith(
                "https://survey.weather.example/v1/page/index.html?id=s1&answer=" + activity.answerId));
        assertEquals("push", activity.source);
        WebResourceResponse survey = activity.resolveLocalResponse(Uri.parse("https://survey.weather.example/v1/surveys/s1.json"));
        assertEquals(200, survey.getStatusCode());
        assertTrue(new String(survey.getData().readAllBytes(), StandardCharsets.UTF_8).contains("天氣 App 使用調查"));
    }

    @Test
    public void malformedIdShowsTheFailure() {
        Intent intent = new Intent().putExtra("survey_id", "../etc");
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.failureView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }
}
