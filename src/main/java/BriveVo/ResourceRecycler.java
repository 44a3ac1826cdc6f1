package BriveVo;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.engine.Resource;

/**
 * Recycles released image resources for ResourceEngine (Glide's package-private ResourceRecycler
 * does the same): a resource released while another one is being recycled, or when asked to wait,
 * is recycled on the next main-thread frame, so a recycle never runs inside another.
 */
public final class ResourceRecycler {
    public boolean isRecycling;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            ((Resource) message.obj).recycle();
            return true;
        }
        return false;
    });

    public synchronized void recycle(Resource resource, boolean forceNextFrame) {
        if (isRecycling || forceNextFrame) {
            handler.obtainMessage(1, resource).sendToTarget();
        } else {
            isRecycling = true;
            resource.recycle();
            isRecycling = false;
        }
    }
}
