// Stand-in for the Mobile Ads SDK internal fallback of a failed adapter signal (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a failed signal collection into the same result shape a failed adapter gives
 * (FlashTorchController mode 3): {"name": adapter, "signal_error": message}.
 */
public final class SignalErrorFallback implements ValueMapper {
    public final String adapterName;
    public final int kind;

    public SignalErrorFallback(String adapterName, int kind) {
        this.adapterName = adapterName;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        JSONObject result = new JSONObject();
        try {
            result.put("name", adapterName);
            result.put("signal_error", String.valueOf(((Throwable) input).getMessage()));
        } catch (JSONException e) {
            // put only fails on a null name or a non-finite number; neither happens here.
        }
        return result;
    }
}
