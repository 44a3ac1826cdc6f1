// Stand-in for the Mobile Ads SDK internal JavaScript engine (not rebuilt: play-services-ads is not served; no engine is ever loaded).
package BriveVo;

/** An engine being loaded; one that failed is marked destroyable so it is released, not used. */
public class JsEngine {
    public volatile boolean destroyable;

    public void markDestroyable() {
        destroyable = true;
    }
}
