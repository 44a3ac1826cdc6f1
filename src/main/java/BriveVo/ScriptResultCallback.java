package BriveVo;

import android.webkit.ValueCallback;

import com.drameto.TaiwanWeatherInformation.survey.SurveyActivity;

import java.util.function.Consumer;

/**
 * Result of a page script (kind 1: the survey's knySurvey.result()). The first of result and
 * timeout wins: the timeout is removed and the consumer gets the result once.
 */
public final class ScriptResultCallback implements ValueCallback<String> {
    public final SurveyActivity activity;
    public final boolean[] called;
    public final Runnable timeout;
    public final Consumer<Object> onFinished;
    public final int kind;

    public ScriptResultCallback(SurveyActivity activity, boolean[] called, Runnable timeout, Consumer<Object> onFinished, int kind) {
        this.activity = activity;
        this.called = called;
        this.timeout = timeout;
        this.onFinished = onFinished;
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
        activity.mainHandler.removeCallbacks(timeout);
        if (!called[0]) {
            called[0] = true;
            onFinished.accept(value);
        }
    }
}
