// Stand-in for the Mobile Ads SDK internal ad load trace builder (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.os.Bundle;

/** The trace of one ad load: its format, request tag and request extras. */
public class AdLoadTraceBuilder {
    public int format;
    public String requestTag;
    public Bundle requestData;

    public void setFormat(int format) {
        this.format = format;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public void setRequestData(Bundle requestData) {
        this.requestData = requestData;
    }
}
