package BriveVo;

import com.google.gson.annotations.SerializedName;

/** The manifest endpoint's answer; data is the manifest. */
public final class ManifestResponse {
    @SerializedName("data") public ManifestData data;
}
