package BriveVo;

import androidx.work.WorkManager;

import com.drameto.TaiwanWeatherInformation.survey.SurveyActivity;

import java.util.function.Consumer;

/**
 * Survey steps. kind 0 (main thread): the 1 s timeout of a page-result request, which hands null
 * to the waiting consumer unless the result came first. kind 2 (background): submits the final
 * event of an answer: its pending draft work and file go, the event is posted, and a completed
 * survey is remembered.
 */
public final class SurveyTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SurveyTask(boolean[] called, int kind, Consumer<Object> onFinished) {
        this.kind = kind;
        this.first = called;
        this.second = onFinished;
    }

    public SurveyTask(SurveyActivity activity, int kind, SurveyPayload event) {
        this.kind = kind;
        this.first = activity;
        this.second = event;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 0: {
                boolean[] called = (boolean[]) first;
                if (!called[0]) {
                    called[0] = true;
                    ((Consumer<Object>) second).accept(null);
                }
                break;
            }
            case 2: {
                SurveyActivity activity = (SurveyActivity) first;
                SurveyPayload event = (SurveyPayload) second;
                android.content.Context context = activity.getApplicationContext();
                try {
                    WorkManager.getInstance(context).cancelUniqueWork("survey-draft-" + activity.answerId);
                } catch (Exception | Error e) {
                    // WorkManager not set up: there is no draft work to cancel.
                }
                SurveyFiles.draftFile(context, activity.answerId).delete();
                // A null event (no page result) sends nothing.
                if (event != null && SurveyFiles.postEvent(context, event)) {
                    org.json.JSONObject answer = event.json.optJSONObject("answer");
                    if (answer != null && answer.optBoolean("completed", false)) {
                        SurveyHistory.markCompleted(context, activity.surveyId);
                    }
                }
                break;
            }
            default:
                throw new IllegalStateException("SurveyTask kind " + kind);
        }
    }
}
