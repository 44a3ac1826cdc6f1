package BriveVo;

import org.json.JSONObject;

/** A survey event or answer as JSON: the page's knySurvey.result(), or an event built around it. */
public final class SurveyPayload {
    public final JSONObject json;

    public SurveyPayload(JSONObject json) {
        this.json = json;
    }

    /**
     * The page result as evaluateJavascript hands it over (JSON text); null for no result, a JSON
     * null or anything that is not a JSON object.
     */
    public static SurveyPayload fromScriptResult(Object result) {
        if (!(result instanceof String)) {
            return null;
        }
        try {
            Object value = new org.json.JSONTokener((String) result).nextValue();
            // A page that returns its result as a JSON string is read once more.
            if (value instanceof String) {
                value = new org.json.JSONTokener((String) value).nextValue();
            }
            return value instanceof JSONObject ? new SurveyPayload((JSONObject) value) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the page reports the survey as answered to the end. */
    public boolean isCompleted() {
        return json.optBoolean("completed", false);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
