// Stand-in for the Open-Measurement SDK internal holder of a weak reference to the application context (not rebuilt: the Open-Measurement SDK is not served; only the members called; no ad ever fills, so nothing is measured).
package BriveVo;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextRefHolder {
    public static final ContextRefHolder instance = new ContextRefHolder();
    public WeakReference<Context> contextRef;
    /** The application context, set at activation. */
    public Context context;
}
