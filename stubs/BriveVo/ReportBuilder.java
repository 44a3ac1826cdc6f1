// Stand-in for the Mobile Ads SDK internal builder of its preload pool report messages (not rebuilt: the SDK is not served; only the members called; no ad is ever preloaded, so none is ever reported).
package BriveVo;

/**
 * Edits a copy of a message: copyOnWrite replaces a built (frozen) instance with a fresh copy
 * before a change, so built messages never change afterwards.
 */
public class ReportBuilder {
    public Object instance;
    private boolean built;

    public ReportBuilder(Object instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        if (this.built) {
            this.instance = ((ReportMessageBase) this.instance).copy();
            this.built = false;
        }
    }

    public Object build() {
        this.built = true;
        return this.instance;
    }
}
