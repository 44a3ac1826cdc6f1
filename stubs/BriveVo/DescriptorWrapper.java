// Stand-in for the Mobile Ads SDK internal wrapper of an ad descriptor, one per kind (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class DescriptorWrapper {
    public final AdDescriptor descriptor;
    public final int kind;

    public DescriptorWrapper(AdDescriptor descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }
}
