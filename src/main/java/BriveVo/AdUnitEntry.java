package BriveVo;

import com.google.gson.annotations.SerializedName;

/** One unit file listed in the content manifest: where to fetch it and the SHA-256 of its bytes. */
public final class AdUnitEntry {
    @SerializedName("url") public String url;
    /** Lowercase hex SHA-256 of the unit file. */
    @SerializedName("sha256") public String sha256;
}
