package BriveVo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** Ids of the surveys this device has answered to the end (prefs "survey_history"). */
public abstract class SurveyHistory {

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("survey_history", Context.MODE_PRIVATE);
    }

    public static Set<String> completedIds(Context context) {
        // A copy: the set the prefs hand out must not be changed.
        return new HashSet<>(prefs(context).getStringSet("completed", new HashSet<String>()));
    }

    public static synchronized void markCompleted(Context context, String id) {
        Set<String> ids = completedIds(context);
        if (ids.add(id)) {
            prefs(context).edit().putStringSet("completed", ids).apply();
        }
    }
}
