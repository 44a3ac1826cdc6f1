/*
 * Fetches an activity's OnBackInvokedDispatcher, a platform method available only from API 33.
 */
package BriveVo;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatcherHelper
{
    public static OnBackInvokedDispatcher getDispatcher(final Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
