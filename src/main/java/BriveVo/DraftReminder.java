package BriveVo;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.drameto.TaiwanWeatherInformation.survey.SurveyDrafts$DraftWorker;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the sending of an answer's draft: unique work "survey-draft-<answerId>" running
 * SurveyDrafts$DraftWorker after delayMillis.
 */
public abstract class DraftReminder {

    public static void schedule(long delayMillis, ExistingWorkPolicy policy, Context context, String answerId) {
        try {
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SurveyDrafts$DraftWorker.class)
                    .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                    .setInputData(new Data.Builder().putString("id", answerId).build())
                    .build();
            WorkManager.getInstance(context).enqueueUniqueWork("survey-draft-" + answerId, policy, request);
        } catch (Exception | Error e) {
            // Without WorkManager the draft stays on disk until the survey is submitted.
            AppUtil.reportSafely("DraftReminder.schedule", e);
        }
    }
}
