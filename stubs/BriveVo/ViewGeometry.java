// Stand-in for the Mobile Ads SDK internal view-geometry JSON helper (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import org.json.JSONException;
import org.json.JSONObject;

/** A view's rectangle as the ad JSON carries it: x, y, width and height. */
public final class ViewGeometry {
    private ViewGeometry() {
    }

    public static JSONObject toJson(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x).put("y", y).put("width", width).put("height", height);
        } catch (JSONException e) {
        }
        return json;
    }
}
