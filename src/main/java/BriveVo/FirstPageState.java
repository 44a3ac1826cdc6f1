package BriveVo;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;

import java.util.Map;

/**
 * The fields of one datatransport event before it is built (the work of EventInternal's builder,
 * whose metadata setter is not public): favoriteView the auto metadata, drawer the event time,
 * drawerView the uptime, repository the transport name, pager the encoded payload, store the
 * event code and pendingCallbacks the product id.
 */
public final class FirstPageState {
    public Map<String, String> favoriteView;
    public long drawer;
    public long drawerView;
    public String repository;
    public EncodedPayload pager;
    public Integer store;
    public Integer pendingCallbacks;

    public EventInternal build() {
        EventInternal.Builder builder = EventInternal.builder()
                .setTransportName(repository)
                .setCode(store)
                .setEncodedPayload(pager)
                .setEventMillis(drawer)
                .setUptimeMillis(drawerView)
                .setProductId(pendingCallbacks);
        if (favoriteView != null) {
            for (Map.Entry<String, String> entry : favoriteView.entrySet()) {
                builder.addMetadata(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
