// Stand-in for the Mobile Ads SDK internal reference to a loaded JavaScript engine (not rebuilt: the SDK is not served; no engine is ever loaded).
package BriveVo;

public class JsEngineReference {
    /** Set once a newer engine replaced this one; the pool may then destroy it. */
    public boolean destroyable;

    public void markDestroyable() {
        this.destroyable = true;
    }
}
