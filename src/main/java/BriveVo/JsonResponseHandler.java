/*
 * Passes one AdRequest's JSON callbacks on to a ResponseSink. A received object is parsed by the
 * request's parser and sent as a success, while a JSONException or an error message becomes
 * onError. The RequestGuard is released after each callback.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzbup;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseHandler implements JsonCallback {

    public final AdRequest request;
    public final RequestGuard items;
    public final ResponseSink callback;

    public JsonResponseHandler(AdRequest request, RequestGuard items, ResponseSink callback) {
        this.request = request;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onJson(JSONObject json) {
        final RequestGuard items = this.items;
        final ResponseSink callback = this.callback;
        try {
            callback.onSuccess(((ResponseParser) request.parser).parse(json));
        } catch (IllegalStateException ex) {
        } catch (JSONException e) {
            callback.onError(e);
        } finally {
            // Runs even when the sink throws, so the guard is released once for each callback.
            items.release();
        }
    }

    @Override
    public void zzb(String message) {
        final RequestGuard items = this.items;
        final ResponseSink callback = this.callback;
        try {
            // A null message gives a zzbup built with no text.
            if (message == null) {
                callback.onError(new zzbup());
            } else {
                callback.onError(new zzbup(message));
            }
        } catch (IllegalStateException e) {
        } finally {
            items.release();
        }
    }
}
