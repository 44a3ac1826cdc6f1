// Stand-in for the Mobile Ads SDK internal interface of a callback delegate that can be chained to a parent delegate (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public interface DelegateHolder {
    void setDelegate(DelegateHolder delegate);
}
