// Stand-in for the Mobile Ads SDK internal tagged parameter holder used when building its local ad-request component (not rebuilt: the SDK is not served; only the constructor called).
package BriveVo;

public final class TaggedHolder {
    public final int tag;

    public TaggedHolder(int tag) {
        this.tag = tag;
    }
}
