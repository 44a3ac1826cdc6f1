package BriveVo;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Daily preload of the survey page, so a survey opens without waiting for it; drafts whose send
 * never happened are retried on the way.
 */
public abstract class SurveyPreloader {
    /** Set while a daily run is going (SurveyPreload$DailyWorker runs one at a time). */
    public static final AtomicBoolean running = new AtomicBoolean(false);

    public static void runDaily(Context context) {
        SurveyFiles.fetchPage(context);
        File[] drafts = new File(SurveyFiles.root(context), "drafts").listFiles();
        if (drafts != null) {
            for (File draft : drafts) {
                String name = draft.getName();
                if (name.endsWith(".json")) {
                    com.drameto.TaiwanWeatherInformation.survey.SurveyBootstrap.loadDraft(context, name.substring(0, name.length() - 5));
                }
            }
        }
    }
}
