package BriveVo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drameto.TaiwanWeatherInformation.survey.SurveyActivity;

import java.io.File;

/**
 * Background load of a survey screen: makes sure the page and the survey's JSON are on disk (the
 * survey is fetched fresh, a failed fetch keeps the cached copy), then opens the page on the main
 * thread, or shows the failure state when either file is missing.
 */
public final class SurveyLoadTask implements Runnable {
    public static final String PAGE_URL = "https://survey.weather.example/v1/page/index.html";

    public final SurveyActivity activity;
    public final Context context;
    public final String surveyId;

    public SurveyLoadTask(SurveyActivity activity, Context context, String surveyId) {
        this.activity = activity;
        this.context = context;
        this.surveyId = surveyId;
    }

    @Override
    public void run() {
        File page = new File(SurveyFiles.pageDir(context), "page.html");
        if (!page.isFile()) {
            SurveyFiles.fetchPage(context);
        }
        SurveyFiles.fetchSurvey(context, surveyId);
        final boolean ready = page.isFile() && SurveyFiles.surveyFile(context, surveyId).isFile();
        new Handler(Looper.getMainLooper()).post(() -> {
            // The screen may have closed while loading.
            if (activity.isDestroyed() || activity.webView == null) {
                return;
            }
            if (!ready) {
                activity.finishing = true;
                activity.showFailureState();
                return;
            }
            SurveySession.start(context, activity.answerId);
            activity.webView.loadUrl(PAGE_URL + "?id=" + SurveyActivity.encodeUrlComponent(surveyId)
                    + "&answer=" + SurveyActivity.encodeUrlComponent(activity.answerId));
        });
    }
}
