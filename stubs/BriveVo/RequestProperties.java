// Stand-in for the Mobile Ads SDK internal request properties of its bundled player's HTTP data sources (not rebuilt: the SDK is not served; no ad ever plays).
package BriveVo;

import java.util.HashMap;

/** Request headers shared by the HTTP data sources one factory makes. */
public final class RequestProperties {
    public final HashMap<String, String> properties;

    public RequestProperties(int initialCapacity) {
        this.properties = new HashMap<>(initialCapacity);
    }
}
