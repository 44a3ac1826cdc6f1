package BriveVo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import android.os.Handler;

public final class HandlerState implements LifecycleOwner {
    public static final HandlerState INSTANCE = new HandlerState();

    public int startedCount;
    public int resumedCount;
    public Handler handler;

    public boolean pauseDispatched = true;

    public boolean stopDispatched = true;

    public final LifecycleRegistry primaryState = new LifecycleRegistry(this);

    public final TaskRunnable3 secondaryState = new TaskRunnable3(7, this);

    @Override
    public final LifecycleRegistry getLifecycle() {
        return primaryState;
    }

}
