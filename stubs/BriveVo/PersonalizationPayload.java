// Stand-in for the Firebase Remote Config internal ConfigContainer (firebase-config is not served): the personalization metadata (choices) and the config values (arms).
package BriveVo;

import org.json.JSONObject;

public final class PersonalizationPayload {
    public final JSONObject choices;
    public final JSONObject arms;

    public PersonalizationPayload(JSONObject choices, JSONObject arms) {
        this.choices = choices;
        this.arms = arms;
    }
}
