// Stand-in for the Play services internal sign-in coordinator that reports a sign-in result to its client (the served library keeps it package-private).
package BriveVo;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/** Where a failed sign-in (e.g. SIGN_IN_REQUIRED) is reported. */
public final class SignInResultHolder {
    public final OnConnectionFailedListener listener;

    public SignInResultHolder(OnConnectionFailedListener listener) {
        this.listener = listener;
    }
}
