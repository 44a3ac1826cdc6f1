package BriveVo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns an active-view state into the JSON handed to the ad script's AFMA_updateActiveView.
 */
public interface ActiveViewJsonBuilder {
    JSONObject toJson(ActiveViewState state) throws JSONException;
}
