// Stand-in for a Mobile Ads SDK internal remote interface that RemoteBinderProxy2 stands for (not rebuilt: the SDK is not served; none of its calls is made).
package BriveVo;

import android.os.IInterface;

/** A remote interface of the ad service; RemoteBinderProxy2 reaches it across the binder. */
public interface RemoteInterface extends IInterface {
}
