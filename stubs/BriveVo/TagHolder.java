// Stand-in for the Mobile Ads SDK internal module holding the tag of a signal request (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Holds the tag a signal component is built with. */
public final class TagHolder {
    public final String tag;

    public TagHolder(String tag) {
        this.tag = tag;
    }
}
