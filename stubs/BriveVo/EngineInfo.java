// Stand-in for the Mobile Ads SDK internal timing event of a JavaScript engine load (not rebuilt: the SDK is not served; no engine is ever loaded).
package BriveVo;

/** A load event being built: whether it succeeded and an optional message; zzm builds it. */
public class EngineInfo {
    public boolean success;
    public String message;

    public void zzd(boolean success) {
        this.success = success;
    }

    public void zzk(String message) {
        this.message = message;
    }

    /** The built event: "engine_load:ok" or "engine_load:failed[:message]". */
    public String zzm() {
        return "engine_load:" + (this.success ? "ok" : "failed") + (this.message != null ? ":" + this.message : "");
    }
}
