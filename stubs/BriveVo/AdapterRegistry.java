// Stand-in for the Mobile Ads SDK internal registry of initialized mediation adapters (not rebuilt: the SDK is not served; no adapter is ever registered, so lookups find nothing).
package BriveVo;

import java.util.HashMap;

public class AdapterRegistry {
    public final HashMap<String, AdapterInfo> byClassName = new HashMap<>();

    /** The adapter registered under this class name, or null. */
    public AdapterInfo find(String className) {
        return this.byClassName.get(className);
    }
}
