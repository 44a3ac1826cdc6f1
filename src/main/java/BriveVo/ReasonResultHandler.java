package BriveVo;

import com.drameto.TaiwanWeatherInformation.survey.SurveyActivity;

import java.util.function.Consumer;

/**
 * Receives the page result when the user leaves for a reason (kind 1: the survey screen, reason
 * e.g. "back"): the answer is submitted with that reason as trigger, then the screen finishes.
 */
public final class ReasonResultHandler implements Consumer<Object> {
    public final SurveyActivity activity;
    public final int kind;
    public final String reason;

    public ReasonResultHandler(SurveyActivity activity, int kind, String reason) {
        this.activity = activity;
        this.kind = kind;
        this.reason = reason;
    }

    @Override
    public void accept(Object result) {
        activity.submitEvent(SurveyPayload.fromScriptResult(result), reason, new SurveyRunnable(activity, 0));
    }
}
