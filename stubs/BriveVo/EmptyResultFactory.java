// Stand-in for the Mobile Ads SDK internal empty-result factory of an ad component, one per kind (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class EmptyResultFactory {
    public final int value;

    public EmptyResultFactory(int value) {
        this.value = value;
    }
}
