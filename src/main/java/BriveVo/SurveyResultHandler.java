package BriveVo;

import com.drameto.TaiwanWeatherInformation.survey.SurveyActivity;

import java.util.function.Consumer;

/**
 * Receives the page result (knySurvey.result(), or null). kind 1 (the screen went to the
 * background): kept as a draft "background" event. kind 2 (the screen is closing): submitted with
 * trigger "close", then the screen finishes.
 */
public final class SurveyResultHandler implements Consumer<Object> {
    public final SurveyActivity activity;
    public final int kind;

    public SurveyResultHandler(SurveyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        SurveyPayload payload = SurveyPayload.fromScriptResult(result);
        if (kind == 1) {
            activity.sendBackgroundEvent(payload);
        } else {
            activity.submitEvent(payload, "close", new SurveyRunnable(activity, 0));
        }
    }
}
