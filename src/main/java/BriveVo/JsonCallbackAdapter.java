/*
 * Adapts JSON results to a ResponseSink, passing the object through set or a failure through
 * setException wrapped in zzbup. Kind 0 forwards directly. Any other kind wraps the calls so that
 * an IllegalStateException from the sink is dropped.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzbup;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCallbackAdapter implements JsonCallback
{

    public final ResponseSink callback;
    public final int kind;
    /**
     * value1 is accepted but not stored; only the sink and kind affect behaviour.
     */
    public JsonCallbackAdapter(Object value1, ResponseSink cb, int kind)
    {
        this.kind = kind;
        this.callback = cb;
    }
    @Override
    public final void onJson(JSONObject json)
    {
        switch (kind)
        {
            case 0:
            {
                callback.set(json);
                return;
            }
            default:
            {
                try
                {
                    // 讓編譯器接受下方對 JSONException 的捕捉
                    if (false)
                    {
                        throw (JSONException)null;
                    }
                    // An IllegalStateException from set is caught and ignored, so a sink that
                    // rejects the value ends the call quietly.
                    callback.set(json);
                }
                catch (IllegalStateException e)
                {
                }
                catch (JSONException e)
                {
                    callback.setException(e);
                }
                return;
            }
        }
    }
    @Override
    public final void onFailure(String message)
    {
        switch (kind)
        {
            case 0:
                // Kind 0 always uses the message constructor, even when message is null.
                callback.setException(new zzbup(message));
                return;

            default:
            {
                try
                {
                    // For other kinds a null message selects the no-argument zzbup constructor.
                    if (message == null)
                    {
                        callback.setException(new zzbup());
                    }
                    else
                    {
                        callback.setException(new zzbup(message));
                    }
                }
                catch (IllegalStateException e)
                {
                }
                return;
            }
        }
    }
}
