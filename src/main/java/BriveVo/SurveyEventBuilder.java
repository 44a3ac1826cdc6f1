package BriveVo;

import org.json.JSONObject;

import java.util.Map;

/** Builds the event a survey sends: the page's answer plus the survey, device and EEW context. */
public final class SurveyEventBuilder {
    public String surveyId;
    public Integer rank;
    public String from;
    public Map params;
    public Long eewMillis;
    public SurveyPayload payload;
    public boolean completedBefore;
    public String theme;
    public double fontScale;
    public String brand;
    public String model;
    public String eewId;
    public Double eewMagnitude;
    public String eewIntensity;
    public Long eewOpenMillis;
    public String trigger;

    public SurveyPayload build() {
        JSONObject o = new JSONObject();
        try {
            o.put("surveyId", surveyId);
            // Null values are left out (JSONObject.put removes the key for null).
            o.put("rank", rank);
            o.put("from", from);
            o.put("trigger", trigger);
            o.put("params", params != null ? new JSONObject(params) : null);
            o.put("eewMillis", eewMillis);
            o.put("completedBefore", completedBefore);
            o.put("theme", theme);
            o.put("fontScale", fontScale);
            o.put("brand", brand);
            o.put("model", model);
            o.put("eewId", eewId);
            o.put("eewMagnitude", eewMagnitude);
            o.put("eewIntensity", eewIntensity);
            o.put("eewOpenMillis", eewOpenMillis);
            o.put("answer", payload != null ? payload.json : null);
        } catch (Exception e) {
            // Only non-finite numbers fail; fontScale is clamped and the rest are boxed values.
        }
        return new SurveyPayload(o);
    }
}
