package BriveVo;

import com.drameto.TaiwanWeatherInformation.survey.SurveyActivity;

/**
 * Main-thread steps of the survey screen; kind 0 closes the screen after a submission, kind 2 is
 * the session timeout after a return from the background: it saves the page's current answer as a
 * draft (a "background" event).
 */
public final class SurveyRunnable implements Runnable {
    public final SurveyActivity activity;
    public final int kind;

    public SurveyRunnable(SurveyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 2:
                if (!activity.finishing) {
                    activity.fetchSurveyResult(result -> activity.sendBackgroundEvent(SurveyPayload.fromScriptResult(result)));
                }
                break;
            default:
                throw new IllegalStateException("SurveyRunnable kind " + kind);
        }
    }
}
