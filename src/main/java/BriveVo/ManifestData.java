package BriveVo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The content manifest: host overrides, the host list and its failover times, the check interval
 * and the unit files ("unit/<id>" to its entry).
 */
public final class ManifestData {
    @SerializedName("overrides") public HashMap<String, ArrayList<String>> overrides;
    @SerializedName("hosts") public ArrayList<String> hosts;
    @SerializedName("hostTimeout") public Long hostTimeout;
    @SerializedName("hostCooldown") public Long hostCooldown;
    @SerializedName("hostTtl") public Long hostTtl;
    /** Seconds between manifest checks. */
    @SerializedName("intervalSec") public Long intervalSec;
    @SerializedName("entries") public HashMap<String, AdUnitEntry> entries;
}
