// Stand-in for the Mobile Ads SDK internal report event of a JavaScript engine load (not rebuilt: play-services-ads is not served; no report is sent).
package BriveVo;

/** Collects a message (zzk) and a success flag (zzd); zzm ends it into the report passed on. */
public class EngineEvent {
    public String message;
    public boolean success;

    public void zzk(String message) {
        this.message = message;
    }

    public void zzd(boolean success) {
        this.success = success;
    }

    public EngineEvent zzm() {
        return this;
    }
}
