package com.drameto.TaiwanWeatherInformation.survey;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceResponse;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import BriveVo.SurveyFiles;

import com.drameto.TaiwanWeatherInformation.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The survey screen downloads the survey page and the survey, opens the page on its local
 * host and serves the survey to it from the downloaded file; a malformed id shows the failure state;
 * the draft worker sends an answer left behind and drops its draft.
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
        assertEquals(View.GONE, activity.failureView.getVisibility());
        WebResourceResponse survey = activity.resolveLocalResponse(Uri.parse("https://survey.weather.example/v1/surveys/s1.json"));
        assertEquals(200, survey.getStatusCode());
        assertTrue(new String(survey.getData().readAllBytes(), StandardCharsets.UTF_8).contains("天氣 App 使用調查"));
    }

    @Test
    public void draftWorkerSendsTheKeptAnswer() {
        File draft = SurveyFiles.draftFile(RuntimeEnvironment.getApplication(), "a1");
        SurveyFiles.writeText(draft, "{\"surveyId\":\"s1\",\"trigger\":\"background\",\"answer\":{\"q1\":\"地震速報\"}}");
        Data input = new Data.Builder().putString("id", "a1").build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, EmptyCoroutineContext.INSTANCE, null, null, null, null);
        new SurveyDrafts$DraftWorker(RuntimeEnvironment.getApplication(), params).doWork();

        assertEquals(1, server.server.posted("/survey/v1/events").size());
        assertTrue(server.server.posted("/survey/v1/events").get(0).body.contains("地震速報"));
        assertFalse(draft.exists());
    }

    @Test
    public void malformedIdShowsTheFailure() {
        Intent intent = new Intent().putExtra("survey_id", "../etc");
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.failureView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }
}
