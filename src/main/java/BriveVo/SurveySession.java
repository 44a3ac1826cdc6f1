package BriveVo;

import android.content.Context;
import android.util.Log;

/**
 * The survey session that is live now (one at a time): started when a survey page loads, ended
 * when the user leaves it (reason "locked", "not_user_exit" ...) and cleared when the screen closes.
 */
public abstract class SurveySession {
    /** Answer id of the live session, or null. */
    public static volatile String active;
    public static volatile boolean ended;
    public static volatile String endReason;
    public static volatile Context appContext;
    public static volatile long startedAtMillis;

    public static synchronized void start(Context context, String answerId) {
        appContext = context.getApplicationContext();
        active = answerId;
        ended = false;
        endReason = null;
        startedAtMillis = System.currentTimeMillis();
    }

    /** Ends the live session once; later calls keep the first reason. */
    public static synchronized void end(String reason) {
        if (active == null || ended) {
            return;
        }
        ended = true;
        endReason = reason;
        Log.i("SurveySession", "session " + active + " ended: " + reason);
    }

    /** The screen closed; openedOutside tells whether its follow-up link opened outside the app. */
    public static synchronized void onClosed(boolean openedOutside) {
        if (active != null && !ended) {
            end(openedOutside ? "opened_link" : "closed");
        }
        active = null;
    }
}
