/*
 * Holds a view-model store returned as the last non-configuration instance and read by
 * ActivityLifecycleObserver type 2.
 */
package BriveVo;

import androidx.lifecycle.ViewModelStore;

public final class RetainedState
{
    public ViewModelStore viewModelStore;
}
