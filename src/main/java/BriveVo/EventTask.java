package BriveVo;

import com.drameto.TaiwanWeatherInformation.survey.SurveyActivity;

/**
 * Background step of the survey (kind 4): keeps a "background" event as the draft of the answer,
 * so SurveyDrafts$DraftWorker can send it if the user never comes back.
 */
public final class EventTask implements Runnable {
    public final SurveyActivity activity;
    public final SurveyPayload event;
    public final long backgroundedAtMillis;
    public final int kind;

    public EventTask(SurveyActivity activity, SurveyPayload event, long backgroundedAtMillis, int kind) {
        this.activity = activity;
        this.event = event;
        this.backgroundedAtMillis = backgroundedAtMillis;
        this.kind = kind;
    }

    @Override
    public void run() {
        // No page result: there is nothing to keep.
        if (event == null) {
            return;
        }
        try {
            // 0 when the screen was not in the background.
            event.json.put("backgroundedAt", backgroundedAtMillis);
        } catch (Exception e) {
            // A long always fits.
        }
        SurveyFiles.writeText(SurveyFiles.draftFile(activity.getApplicationContext(), activity.answerId), event.toString());
    }
}
