package BriveVo;

import androidx.lifecycle.LifecycleRegistry;
import android.os.Handler;

public final class HandlerState implements LifecycleOwner {
    public static final HandlerState INSTANCE = new HandlerState();

    public int count;
    public int index;
    public Handler handler;

    public boolean visible = true;

    public boolean enabled = true;

    public final LifecycleRegistry primaryState = new LifecycleRegistry(this);

    public final TaskRunnable3 secondaryState = new TaskRunnable3(7, this);

    @Override
    public final LifecycleRegistry getPrimaryState() {
        return primaryState;
    }

}
